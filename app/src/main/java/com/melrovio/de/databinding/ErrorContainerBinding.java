/*
 * Binds the error block. inflate builds error_container, and bind finds its message text and
 * button or throws naming the one that is missing.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.de.R;

public final class ErrorContainerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout errorContainer;
  public final TextView errorText;
  public final Button errorButton;

  /**
   * Private, so instances only come from bind or inflate.
   */
  private ErrorContainerBinding(LinearLayout rootView, LinearLayout errorContainer, TextView errorText, Button errorButton) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.errorButton = errorButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ErrorContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_container, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ErrorContainerBinding bind(View rootView) {
    // Nested checks replace the labelled block. id is reset before the second lookup, so the throw
    // below names whichever view was missing.
    int id = R.id.errorText;
    TextView errorText = ViewBindings.findChildViewById(rootView, id);
    if (errorText != null) {
      id = R.id.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton != null) {
        // The root is passed twice because errorContainer is the root LinearLayout itself, not a
        // child.
        return new ErrorContainerBinding((LinearLayout) rootView, (LinearLayout) rootView, errorText, errorButton);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
