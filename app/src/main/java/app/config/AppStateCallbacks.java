/*
 * Lifecycle callback contract that adds two app visibility states, Foreground and Background.
 */
package app.config;

import android.app.Application;

public interface AppStateCallbacks extends Application.ActivityLifecycleCallbacks {
    enum AppState {
        Foreground,
        Background
    }
}
