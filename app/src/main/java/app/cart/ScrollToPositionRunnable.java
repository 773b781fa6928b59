/*
 * Carries a RecyclerView and a target position so that a smooth scroll can be handed off as a
 * Runnable and performed later, when it is run, rather than at construction.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionRunnable implements Runnable {
    
    public final RecyclerView recyclerView;
    public final int position;

    public ScrollToPositionRunnable(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        int i = this.position;
        int i2 = CartFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        // The scroll is animated, and it uses the position captured at construction, not one read
        // when the runnable runs.
        recyclerView.smoothScrollToPosition(i);
    }
}
