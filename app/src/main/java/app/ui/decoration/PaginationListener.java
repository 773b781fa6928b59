/*
 * Scroll listener base whose subclasses report loading and last-page state and fetch the next
 * page.
 */
package app.ui.decoration;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationListener extends RecyclerView.OnScrollListener {

  public abstract boolean isLoading();

  public abstract boolean isLastPage();

  public abstract void loadMoreItems();
}
