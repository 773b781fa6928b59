/*
 * Binds the item_suggest row, a LinearLayout with an image on each side of a text view. inflate
 * creates the row and passes it to bind. bind looks up ivLeft, ivRight and textView and returns a
 * binding only when all three are present.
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

public final class ItemSuggestBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivLeft;
  public final ImageView ivRight;
  public final TextView textView;

  public ItemSuggestBinding(LinearLayout rootView, ImageView ivLeft, ImageView ivRight, TextView textView) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSuggestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggest, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The nested checks stop at the first missing child, and id is reassigned before each lookup, so
   * the throw below reports that child. Example: a row lacking ivRight names ivRight even if
   * textView is missing too.
   */
  public static ItemSuggestBinding bind(View rootView) {
    int id = R.id.ivLeft;
    ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
    if (ivLeft != null) {
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight != null) {
        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
          // rootView must be the LinearLayout root of item_suggest, or this cast fails.
          return new ItemSuggestBinding((LinearLayout) rootView, ivLeft, ivRight, textView);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
