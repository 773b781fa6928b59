/*
 * Holds typed references to the order screen's app bar, toolbar, swipe-refresh layout and list
 * inside a CoordinatorLayout root. inflate builds R.layout.fragment_order and calls bind. bind
 * looks the four children up in order and constructs the binding only when all are found;
 * otherwise it throws with the resource name of the first missing one.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.melrovio.de.R;

public final class FragmentOrderBinding implements ViewBinding {
  private final CoordinatorLayout rootView;
  public final AppBarLayout appBarLayout;
  public final Toolbar toolbar;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final RecyclerView recyclerView;

  private FragmentOrderBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, Toolbar toolbar, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that inflate returns the layout root. With attachToParent true,
    // the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentOrderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches only the descendants of rootView, through its direct children.
      // A root that is not a ViewGroup therefore yields null, and the first check fails.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) break missingId;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      // Reached only when all four lookups returned non-null. The root cast fails if the layout's
      // root is not a CoordinatorLayout.
      return new FragmentOrderBinding((CoordinatorLayout) rootView, appBarLayout, toolbar, swipeRefreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
