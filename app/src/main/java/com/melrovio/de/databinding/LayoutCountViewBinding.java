/*
 * Binds layout_count_view, a quantity stepper: add and reduce image buttons around a
 * TextInputEditText that holds the count. inflate creates the row and bind resolves the three
 * children. The binding is built only through the private constructor, and callers attach their
 * own click and text handling to these fields.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.melrovio.de.R;

public final class LayoutCountViewBinding implements ViewBinding {
  /**
   * This field is public and is also what getRoot returns, so both give the same LinearLayout.
   */
  public final LinearLayout rootView;
  public final ImageView btnAdd;
  public final ImageView btnReduce;
  public final TextInputEditText etCount;

  private LayoutCountViewBinding(LinearLayout rootView, ImageView btnAdd, ImageView btnReduce, TextInputEditText etCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReduce = btnReduce;
    this.etCount = etCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutCountViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_count_view, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Each child is required. Lookups run btnAdd, btnReduce, etCount, and the first null throws with
   * that view's name. rootView must be a LinearLayout for the final cast.
   */
  public static LayoutCountViewBinding bind(View rootView) {
    ImageView btnAdd = ViewBindings.findChildViewById(rootView, R.id.btnAdd);
    if (btnAdd == null) throw new NullPointerException("Missing required view with ID: btnAdd");
    ImageView btnReduce = ViewBindings.findChildViewById(rootView, R.id.btnReduce);
    if (btnReduce == null) throw new NullPointerException("Missing required view with ID: btnReduce");
    TextInputEditText etCount = ViewBindings.findChildViewById(rootView, R.id.etCount);
    if (etCount == null) throw new NullPointerException("Missing required view with ID: etCount");
    return new LayoutCountViewBinding((LinearLayout) rootView, btnAdd, btnReduce, etCount);
  }
}
