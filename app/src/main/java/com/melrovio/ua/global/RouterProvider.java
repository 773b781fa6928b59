/*
 * Declares a single accessor for a container's Router; each implementer decides which instance it
 * returns.
 */
package com.melrovio.ua.global;

import app.holder.Router;

/**
 * Implemented by a tab container: the screens inside it reach the container's router through
 * their parent fragment.
 */
public interface RouterProvider {
    Router getRouter();
}
