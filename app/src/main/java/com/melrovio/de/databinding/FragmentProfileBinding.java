/*
 * Binds the profile layout's app bar and list under a CoordinatorLayout root. inflate builds
 * R.layout.fragment_profile, and bind looks up both children, returning a binding only if both
 * exist.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.melrovio.de.R;

public final class FragmentProfileBinding implements ViewBinding {
  private final CoordinatorLayout rootView;
  public final AppBarLayout appBarLayout;
  public final RecyclerView recyclerView;

  private FragmentProfileBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, is returned. addView then attaches
    // it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentProfileBinding bind(View rootView) {
    int id;
    // On a failed lookup the break leaves id set to that view's ID. If appBarLayout is missing,
    // the recyclerView lookup is never tried and the message names appBarLayout.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      return new FragmentProfileBinding((CoordinatorLayout) rootView, appBarLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
