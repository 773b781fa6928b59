/*
 * Binds the cart screen: an app bar, a pull-to-refresh area, a progress bar, a list and an error
 * block. bind checks each view in turn and throws on the first missing one. The error block is
 * bound through its own binding class.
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
import com.google.android.material.appbar.AppBarLayout;
import com.melrovio.de.R;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Public, so callers can use the root field directly.
   */
  public final CoordinatorLayout rootView;
  public final AppBarLayout appBarLayout;
  public final SwipeRefreshLayout cartSwipeToRefresh;
  public final LayoutCartErrorBinding errorContainer;
  public final ProgressBar progress;
  public final RecyclerView recyclerView;

  /**
   * Private; instances come only from bind.
   */
  private FragmentCartBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, SwipeRefreshLayout cartSwipeToRefresh, LayoutCartErrorBinding errorContainer, ProgressBar progress, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cartSwipeToRefresh = cartSwipeToRefresh;
    this.errorContainer = errorContainer;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentCartBinding bind(View rootView) {
    // Messages here carry a fixed short name, not a resource name looked up at run time.
    AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
    if (appBarLayout == null) throw new NullPointerException("Missing required view with ID: appBarLayout");
    SwipeRefreshLayout cartSwipeToRefresh = ViewBindings.findChildViewById(rootView, R.id.cartSwipeToRefresh);
    if (cartSwipeToRefresh == null) throw new NullPointerException("Missing required view with ID: cartSwipeToRefresh");
    // Fetched as a plain View and then handed to LayoutCartErrorBinding, whose own checks apply to
    // its children.
    View errorContainerView = ViewBindings.findChildViewById(rootView, R.id.errorContainer);
    if (errorContainerView == null) throw new NullPointerException("Missing required view with ID: errorContainer");
    // A failure inside that nested bind escapes from here before progress and recyclerView are
    // checked.
    LayoutCartErrorBinding errorContainer = LayoutCartErrorBinding.bind(errorContainerView);
    ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) throw new NullPointerException("Missing required view with ID: progress");
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
    // The root must be a CoordinatorLayout for this cast.
    return new FragmentCartBinding((CoordinatorLayout) rootView, appBarLayout, cartSwipeToRefresh, errorContainer, progress, recyclerView);
  }
}
