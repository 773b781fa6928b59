package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.melrovio.ua.global.customview.SearchView;
import com.melrovio.ua.global.suggests.SuggestsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.de.R;

public final class FragmentProductListBinding implements ViewBinding {
  private final CoordinatorLayout rootView;
  public final AppBarLayout appBarLayout;
  public final ImageView buttonBack;
  public final TextView buttonCancel;
  public final ImageView buttonFilter;
  public final ImageView buttonSort;
  public final ErrorContainerBinding errorContainer;
  public final ProgressBar progress;
  public final RecyclerView recyclerView;
  public final SearchView searchView;
  public final SuggestsView suggestView;

  private FragmentProductListBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, ImageView buttonBack, TextView buttonCancel, ImageView buttonFilter, ImageView buttonSort, ErrorContainerBinding errorContainer, ProgressBar progress, RecyclerView recyclerView, SearchView searchView, SuggestsView suggestView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonBack = buttonBack;
    this.buttonCancel = buttonCancel;
    this.buttonFilter = buttonFilter;
    this.buttonSort = buttonSort;
    this.errorContainer = errorContainer;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.suggestView = suggestView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentProductListBinding bind(View rootView) {
    AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
    if (appBarLayout == null) throw missing(rootView, R.id.appBarLayout);
    ImageView buttonBack = ViewBindings.findChildViewById(rootView, R.id.buttonBack);
    if (buttonBack == null) throw missing(rootView, R.id.buttonBack);
    TextView buttonCancel = ViewBindings.findChildViewById(rootView, R.id.buttonCancel);
    if (buttonCancel == null) throw missing(rootView, R.id.buttonCancel);
    ImageView buttonFilter = ViewBindings.findChildViewById(rootView, R.id.buttonFilter);
    if (buttonFilter == null) throw missing(rootView, R.id.buttonFilter);
    ImageView buttonSort = ViewBindings.findChildViewById(rootView, R.id.buttonSort);
    if (buttonSort == null) throw missing(rootView, R.id.buttonSort);
    View errorContainerView = ViewBindings.findChildViewById(rootView, R.id.errorContainer);
    if (errorContainerView == null) throw missing(rootView, R.id.errorContainer);
    ErrorContainerBinding errorContainer = ErrorContainerBinding.bind(errorContainerView);
    ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) throw missing(rootView, R.id.progress);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) throw missing(rootView, R.id.recyclerView);
    SearchView searchView = ViewBindings.findChildViewById(rootView, R.id.searchView);
    if (searchView == null) throw missing(rootView, R.id.searchView);
    SuggestsView suggestView = ViewBindings.findChildViewById(rootView, R.id.suggestView);
    if (suggestView == null) throw missing(rootView, R.id.suggestView);
    return new FragmentProductListBinding((CoordinatorLayout) rootView, appBarLayout, buttonBack, buttonCancel, buttonFilter, buttonSort, errorContainer, progress, recyclerView, searchView, suggestView);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
