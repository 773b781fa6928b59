/*
 * Gives typed access to the price range filter item under a ConstraintLayout: a reset icon, a
 * Material RangeSlider, and the minimum and maximum price labels. inflate builds the item, and
 * bind resolves the four children, returning a binding only when all of them exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.slider.RangeSlider;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrovio.de.R;

public final class PriceRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivReset;
  /**
   * Only the widget is held here; nothing in this class links the slider's values to the two price
   * labels.
   */
  @NonNull
  public final RangeSlider rangeSlider;
  @NonNull
  public final TextView tvMaxPrice;
  @NonNull
  public final TextView tvMinPrice;

  private PriceRangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReset, @NonNull RangeSlider rangeSlider, @NonNull TextView tvMaxPrice, @NonNull TextView tvMinPrice) {
    this.rootView = rootView;
    this.ivReset = ivReset;
    this.rangeSlider = rangeSlider;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceRangeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceRangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivReset, rangeSlider, tvMaxPrice, then tvMinPrice, and the first absent one
    // leaves its resource in id. For example, a missing rangeSlider gives a message ending
    // id/rangeSlider even if tvMinPrice is missing too.
    missingId: {
      id = R.id.ivReset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }
      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }
      id = R.id.tvMaxPrice;
      TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }
      id = R.id.tvMinPrice;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }
      // The item's root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PriceRangeBinding((ConstraintLayout) rootView, ivReset, rangeSlider, tvMaxPrice, tvMinPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
