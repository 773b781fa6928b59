/*
 * Reacts to RecyclerView scroll events on behalf of a SwipeController, reading and writing its
 * shared handle, scrollbar, scrollbarAnimator and scrollbarHider. When dragging starts it cancels
 * any pending or running hide and shows the scrollbar again. Once scrolling goes idle it schedules
 * the hider one second later. On each scroll it moves the controller's views to the new scroll
 * proportion and enables the swipe refresh layout only when the list sits at its top.
 */
package swipe.animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class SwipeScrollListener extends RecyclerView.OnScrollListener {

    public final SwipeController owner;

    public SwipeScrollListener(SwipeController controller) {
        owner = controller;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (owner.isEnabled()) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Nothing is scheduled while the handle is selected or hideScrollbar is off.
                    // States other than idle and dragging, such as settling, are ignored.
                    if (owner.hideScrollbar && !owner.handle.isSelected()) {
                        owner.getHandler().postDelayed(owner.scrollbarHider, 1000);
                    }
                    break;

                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // Both the pending hider and a running fade are stopped. A cancelled fade
                    // still sets the scrollbar to GONE, which is why visibility is checked next.
                    owner.getHandler().removeCallbacks(owner.scrollbarHider);
                    owner.cancelAnimation(owner.scrollbarAnimator);
                    if (!owner.isViewVisible(owner.scrollbar)) {
                        owner.showScrollbar();
                    }
                    break;
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // While the handle is selected, scroll events do not move the views.
        if (!owner.handle.isSelected() && owner.isEnabled()) {
            SwipeController.setViewPositions(owner, owner.getScrollProportion(recyclerView));
        }

        // Swipe to refresh is only enabled while the list is scrolled to its top
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (owner.swipeRefreshLayout == null || layoutManager == null) {
            return;
        }

        int first_visible_item = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            first_visible_item = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // first visible position of every span
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            // Passing null lets the manager allocate the array; only the first span's position is
            // used.
            int[] positions = manager.findFirstVisibleItemPositions(null);
            first_visible_item = positions[0];
        }

        int childCount = recyclerView.getChildCount();
        // The top of the first attached child turns negative once it is partly scrolled past the
        // top edge. For example, first item 0 with top -12 disables refresh, and top 0 enables it.
        int top_position = (childCount == 0) ? 0 : recyclerView.getChildAt(0).getTop();
        // Refresh is allowed when the list is empty, or when item 0 is the first visible item and
        // its top is not above the list's top edge.
        owner.swipeRefreshLayout.setEnabled(childCount == 0 || (first_visible_item == 0 && top_position >= 0));
    }
}
