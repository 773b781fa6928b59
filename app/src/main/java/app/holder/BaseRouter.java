/*
 * Base for routers that turn navigation calls into command batches delivered through one shared
 * CommandQueue.
 */
package app.holder;

import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public abstract class BaseRouter {

    public final CommandQueue queue = new CommandQueue();

    public BaseRouter() {
        new LinkedHashMap<>();
    }

    /**
     * Passes the whole varargs array to the bound navigator as one batch; if none is bound, the
     * same array is stored in pending, and CommandQueue.bind replays it later.
     */
    public final void navigate(NavCommand... commands) {
        CommandQueue queue = this.queue;
        Objects.requireNonNull(queue);
        Navigator navigator = queue.navigator;
        Unit result;
        if (navigator == null) {
            result = null;
        } else {
            navigator.navigate(commands);
            result = Unit.INSTANCE;
        }
        // No navigator bound yet: keep the commands until one is bound
        if (result == null) {
            ((List) queue.pending).add((Object) commands);
        }
    }
}
