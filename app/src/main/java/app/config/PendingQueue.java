/*
 * A single static LinkedList of arbitrary objects, shared process-wide.
 */
package app.config;

import java.util.LinkedList;

public final class PendingQueue {
    public static final PendingQueue INSTANCE = null;
    public static final LinkedList<Object> queue = new LinkedList<>();
}
