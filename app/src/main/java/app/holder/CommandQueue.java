/*
 * Holds the current navigator and the command batches sent before any navigator was bound.
 */
package app.holder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommandQueue {
    public Navigator navigator;
    public final List<NavCommand[]> pending = new ArrayList<>();

    /**
     * Sets the navigator first, replays pending batches in arrival order, then clears the list, so
     * each stored batch is delivered once.
     */
    public void bind(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
        Iterator iterator = pending.iterator();
        while (iterator.hasNext()) {
            navigator.navigate((NavCommand[]) iterator.next());
        }
        pending.clear();
    }
}
