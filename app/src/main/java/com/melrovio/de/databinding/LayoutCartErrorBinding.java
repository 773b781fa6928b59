/*
 * Binds layout_cart_error, a LinearLayout with a message and a button, used to show a cart error
 * with an action. inflate creates the tree and bind checks both children. The constructor is
 * private, so bind and inflate are the only ways to get a binding.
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

public final class LayoutCartErrorBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final Button button;
  public final LinearLayout errorContainer;
  public final TextView message;

  private LayoutCartErrorBinding(LinearLayout rootView, Button button, LinearLayout errorContainer, TextView message) {
    this.rootView = rootView;
    this.button = button;
    this.errorContainer = errorContainer;
    this.message = message;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutCartErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cart_error, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static LayoutCartErrorBinding bind(View rootView) {
    Button button = ViewBindings.findChildViewById(rootView, R.id.button);
    // The messages carry the plain view names instead of names looked up from resources.
    if (button == null) throw new NullPointerException("Missing required view with ID: button");
    TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
    if (message == null) throw new NullPointerException("Missing required view with ID: message");
    // The root itself is passed as errorContainer, so rootView and errorContainer are one and the
    // same LinearLayout.
    return new LayoutCartErrorBinding((LinearLayout) rootView, button, (LinearLayout) rootView, message);
  }
}
