/*
 * Wraps the item_cell_suggest_caption layout so a caption row's single text view can be set
 * without repeated lookups. inflate builds the view tree and always hands it to bind. bind finds
 * tvTitle and pairs it with the root LinearLayout, whose getRoot is the item view.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.de.R;

public final class ItemCellSuggestCaptionBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvTitle;

  public ItemCellSuggestCaptionBinding(LinearLayout rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches the view, so the parent only supplies layout params; the view is
   * added afterwards when attachToParent is true, and parent must then be non-null.
   */
  public static ItemCellSuggestCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cell_suggest_caption, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemCellSuggestCaptionBinding bind(View rootView) {
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTitle)));
    }
    return new ItemCellSuggestCaptionBinding((LinearLayout) rootView, tvTitle);
  }
}
