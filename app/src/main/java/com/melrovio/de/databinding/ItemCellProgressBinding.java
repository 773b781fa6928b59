/*
 * Binds a layout that consists of a single ProgressBar, exposing it both as the root and as
 * progress. inflate builds R.layout.item_cell_progress, and bind only casts that root.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.melrovio.de.R;

public final class ItemCellProgressBinding implements ViewBinding {
  private final ProgressBar rootView;
  public final ProgressBar progress;

  private ItemCellProgressBinding(ProgressBar rootView, ProgressBar progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  public ProgressBar getRoot() {
    return rootView;
  }

  public static ItemCellProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cell_progress, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static ItemCellProgressBinding bind(View rootView) {
    // A null root fails with a message naming the parameter. Any root that is not a ProgressBar
    // fails at the cast, and no descendant is searched.
    if (rootView == null) throw new NullPointerException("rootView");
    return new ItemCellProgressBinding((ProgressBar) rootView, (ProgressBar) rootView);
  }
}
