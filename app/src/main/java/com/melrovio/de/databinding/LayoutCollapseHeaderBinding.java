/*
 * Binds layout_collapse_header, which shows an icon plus header, title and subtitle text in a
 * LinearLayout. inflate creates the tree and passes it to bind. bind requires all four children
 * and builds the binding through the private constructor. Callers then fill the texts and the icon
 * through the public fields.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrovio.de.R;

public final class LayoutCollapseHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView imgIcon;
  public final TextView tvHeader;
  public final TextView tvSubTitle;
  public final TextView tvTitle;

  private LayoutCollapseHeaderBinding(LinearLayout rootView, ImageView imgIcon, TextView tvHeader, TextView tvSubTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvHeader = tvHeader;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view is inflated detached and appended to parent only when attachToParent is true, so
   * parent may be null when attachToParent is false.
   */
  public static LayoutCollapseHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collapse_header, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The checks run in the order icon, header, subtitle, title. The first missing view throws with
   * its fixed name, so a layout lacking several children reports only the earliest in that order.
   */
  public static LayoutCollapseHeaderBinding bind(View rootView) {
    ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.imgIcon);
    if (imgIcon == null) throw new NullPointerException("Missing required view with ID: imgIcon");
    TextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tvHeader);
    if (tvHeader == null) throw new NullPointerException("Missing required view with ID: tvHeader");
    TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
    if (tvSubTitle == null) throw new NullPointerException("Missing required view with ID: tvSubTitle");
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: tvTitle");
    return new LayoutCollapseHeaderBinding((LinearLayout) rootView, imgIcon, tvHeader, tvSubTitle, tvTitle);
  }
}
