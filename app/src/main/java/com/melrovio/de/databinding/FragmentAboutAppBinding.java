/*
 * Binds the about-app screen, a toolbar over four text views for app version, OS version, device
 * model and region. inflate builds fragment_about_app, and bind collects the five views or throws
 * naming the first one absent.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrovio.de.R;

public final class FragmentAboutAppBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  public final TextView textViewVersionApp;
  public final TextView textViewVersionOS;
  public final TextView textViewModelDevice;
  public final TextView textViewRegion;

  /**
   * Private, so only bind can build an instance, and only after every view was found.
   */
  private FragmentAboutAppBinding(LinearLayout rootView, Toolbar toolbar, TextView textViewVersionApp, TextView textViewVersionOS, TextView textViewModelDevice, TextView textViewRegion) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textViewVersionApp = textViewVersionApp;
    this.textViewVersionOS = textViewVersionOS;
    this.textViewModelDevice = textViewModelDevice;
    this.textViewRegion = textViewRegion;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAboutAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    // Attached by hand after inflating, so a true flag needs a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentAboutAppBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, a missing
    // textViewVersionOS leaves id on that view and skips the device and region lookups.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.textViewVersionApp;
      TextView textViewVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionApp == null) break missingId;
      id = R.id.textViewVersionOS;
      TextView textViewVersionOS = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersionOS == null) break missingId;
      id = R.id.textViewModelDevice;
      TextView textViewModelDevice = ViewBindings.findChildViewById(rootView, id);
      if (textViewModelDevice == null) break missingId;
      id = R.id.textViewRegion;
      TextView textViewRegion = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegion == null) break missingId;
      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentAboutAppBinding((LinearLayout) rootView, toolbar, textViewVersionApp, textViewVersionOS, textViewModelDevice, textViewRegion);
    }
    // id still holds the failed lookup, so its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
