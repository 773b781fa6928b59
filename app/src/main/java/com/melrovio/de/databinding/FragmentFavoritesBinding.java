/*
 * Wraps the inflated favorites layout in an object that holds typed references to its refresh
 * layout, list, progress bar and nested error container, so callers never repeat findViewById.
 * inflate builds the tree from R.layout.fragment_favorites and hands its root to bind. bind looks
 * up each child once and stops at the first one that is absent; otherwise it passes them all to
 * the private constructor, and getRoot returns the CoordinatorLayout the binding was built on.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrovio.de.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  private final CoordinatorLayout rootView;
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final ProgressBar progress;
  public final ErrorContainerBinding errorContainer;

  private FragmentFavoritesBinding(CoordinatorLayout rootView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, ProgressBar progress, ErrorContainerBinding errorContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.progress = progress;
    this.errorContainer = errorContainer;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentFavoritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent. Attaching is done by hand on the next line, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentFavoritesBinding bind(View rootView) {
    int id;
    // id always holds the ID of the lookup just made, so a break out of this block reaches the
    // throw below naming exactly the first view that was not found.
    missingId: {
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) break missingId;
      id = R.id.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) break missingId;
      ErrorContainerBinding binding_errorContainer = ErrorContainerBinding.bind(errorContainer);
      return new FragmentFavoritesBinding((CoordinatorLayout) rootView, refreshLayout, recyclerView, progress, binding_errorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
