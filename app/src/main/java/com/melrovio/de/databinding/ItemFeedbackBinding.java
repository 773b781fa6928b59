/*
 * Wraps the item_feedback layout so an adapter can fill one feedback row without repeated view
 * lookups. The row is a ConstraintLayout holding a rating bar, a nested RecyclerView and four text
 * fields. inflate creates the tree and always finishes in bind. bind resolves every required child
 * by ID and fails with a NullPointerException naming the first one it cannot find.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrovio.de.R;

public final class ItemFeedbackBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final LinearLayout infoContainer;
  public final RatingBar ratingBar;
  public final RecyclerView recyclerView;
  public final TextView tvColor;
  public final TextView tvDateTime;
  public final TextView tvFeedback;
  public final TextView tvSize;

  public ItemFeedbackBinding(ConstraintLayout rootView, LinearLayout infoContainer, RatingBar ratingBar, RecyclerView recyclerView, TextView tvColor, TextView tvDateTime, TextView tvFeedback, TextView tvSize) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.tvColor = tvColor;
    this.tvDateTime = tvDateTime;
    this.tvFeedback = tvFeedback;
    this.tvSize = tvSize;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is inflated detached, so the returned root is the row itself; with attachToParent
   * true it is then appended to parent, which must be non-null.
   */
  public static ItemFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The labeled block lets every failed lookup jump to one shared throw. id always holds the ID
   * last tried, so the message names the first missing view in lookup order. Example: if both
   * tvColor and tvSize are absent, the break happens at tvColor, tvSize is never looked up, and
   * the message ends in the resource name of tvColor.
   */
  public static ItemFeedbackBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) break missingId;
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) break missingId;
      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) break missingId;
      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) break missingId;
      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) break missingId;
      // The cast assumes the layout root is a ConstraintLayout; any other root throws a
      // ClassCastException here.
      return new ItemFeedbackBinding((ConstraintLayout) rootView, infoContainer, ratingBar, recyclerView, tvColor, tvDateTime, tvFeedback, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
