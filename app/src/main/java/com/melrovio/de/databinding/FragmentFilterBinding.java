/*
 * Binds the filter screen layout, whose root is a LinearLayout, to typed fields for its reset
 * text, show-products button, error container, progress bar and list. inflate creates the tree
 * from R.layout.fragment_filter and delegates to bind. bind resolves each required child in a
 * fixed order and either returns a complete binding or throws naming the first missing view, so no
 * field is ever left null.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.productdetails.databinding.ErrorContainerBinding;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.de.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView buttonReset;
  @NonNull
  public final MaterialButton buttonShowProducts;
  @NonNull
  public final ErrorContainerBinding errorContainer;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonReset, @NonNull MaterialButton buttonShowProducts, @NonNull ErrorContainerBinding errorContainer, @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonShowProducts = buttonShowProducts;
    this.errorContainer = errorContainer;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and returning parent. The caller's attachToParent
    // flag is honoured by addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every null check share one exit: break skips the constructor call and
    // falls through to the throw, with id still set to the view that failed.
    missingId: {
      id = R.id.buttonReset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }
      id = R.id.buttonShowProducts;
      MaterialButton buttonShowProducts = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowProducts == null) {
        break missingId;
      }
      id = R.id.errorContainer;
      View errorContainerView = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerView == null) {
        break missingId;
      }
      // The found error container view gets its own nested binding before the remaining lookups
      // run.
      ErrorContainerBinding errorContainer = ErrorContainerBinding.bind(errorContainerView);
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new FragmentFilterBinding((LinearLayout) rootView, buttonReset, buttonShowProducts, errorContainer, progress, recyclerView);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message ends in
    // id/progress when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
