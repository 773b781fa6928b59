/*
 * Asks for the next page while a list scrolls. On each scroll event it reads the visible and total
 * item counts from a grid or linear layout manager. It calls loadMoreItems when the end is near,
 * unless a load is running or the last page has been reached. The constructor used sets type,
 * which picks the cast in onScrolled.
 */
package app.ui.decoration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class EndlessScrollListener extends PaginationListener {

	/**
	 * 0 comes from the grid constructor and 1 from the linear one; any value other than 0 takes
	 * the linear branch.
	 */
	public final int type;
	public final Object layoutManager;
	public final int visibleThreshold;

	public EndlessScrollListener(GridLayoutManager layoutManager, int visibleThreshold) {
		int type = 0;
		this.type = type;
		Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
		this.layoutManager = layoutManager;
		this.visibleThreshold = visibleThreshold;
	}

	public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
		int type = 1;
		this.type = type;
		Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
		this.layoutManager = layoutManager;
		this.visibleThreshold = visibleThreshold;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		int visibleItemCount;
		int totalItemCount;
		int firstVisibleItemPosition;
		switch (type) {
			case 0:
				GridLayoutManager layout = (GridLayoutManager) layoutManager;
				visibleItemCount = layout.getChildCount();
				totalItemCount = layout.getItemCount();
				firstVisibleItemPosition = layout.findFirstVisibleItemPosition();
				if (!isLastPage() && !isLoading()) {
					// For example, first visible 40, 10 visible, threshold 5 and 55 items:
					// 40+10+5=55 >= 55, so a load starts. This is checked on every scroll event,
					// so isLoading should turn true as soon as loading begins, or the next event
					// calls loadMoreItems again.
					if (firstVisibleItemPosition + visibleItemCount + visibleThreshold >= totalItemCount) {
						loadMoreItems();
					}
				}
				return;
			default:
				LinearLayoutManager layoutManager2 = (LinearLayoutManager) layoutManager;
				visibleItemCount = layoutManager2.getChildCount();
				totalItemCount = layoutManager2.getItemCount();
				firstVisibleItemPosition = layoutManager2.findFirstVisibleItemPosition();
				if (!isLastPage() && !isLoading()) {
					if (firstVisibleItemPosition + visibleItemCount + visibleThreshold >= totalItemCount) {
						loadMoreItems();
					}
				}
				return;
		}
	}
}
