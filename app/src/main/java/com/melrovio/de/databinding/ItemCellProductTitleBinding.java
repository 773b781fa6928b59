/*
 * Binds a one-view layout whose root is the title TextView, so both fields hold the same object
 * and bind needs no child lookup.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrovio.de.R;

public final class ItemCellProductTitleBinding implements ViewBinding {
  private final TextView rootView;
  public final TextView title;

  /**
   * Public, so callers can pair any root and title directly; bind always passes the root for both.
   */
  public ItemCellProductTitleBinding(TextView rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemCellProductTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cell_product_title, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemCellProductTitleBinding bind(View rootView) {
    // Null is rejected explicitly before the cast, which throws ClassCastException for a root that
    // is not a TextView.
    if (rootView == null) throw new NullPointerException("rootView");
    return new ItemCellProductTitleBinding((TextView) rootView, (TextView) rootView);
  }
}
