/*
 * Holds the views of one price-range filter row and writes a FilterItem.PriceRange into them. The
 * constructor looks up the reset icon, slider and two price labels once. bind then formats the
 * model's whole-number min and max in the current region's currency and sets the reset icon's
 * visibility. PriceSliderListener updates the model from slider values and calls bind again, so
 * the labels track the slider while it is dragged.
 */
package app.ui.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;

import app.checkout.Country;
import app.checkout.Currency;
import app.config.RegionSettings;
import app.databinding.PriceRangeBinding;
import app.ui.filters.adapter.FilterItem;
import app.cart.ContextUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds price filter state to widget.
 */
public final class PriceRangeViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_POSITION = 0;

  public final ImageView resetButton;
  public final RangeSlider rangeSlider;
  public final TextView minPriceView;
  public final TextView maxPriceView;

  public PriceRangeViewHolder(final @NonNull PriceRangeBinding viewBinding) {
    // Each view is checked for null once here, so bind can use the fields without checks.
    super(viewBinding.getRoot());
        ImageView imageView = (ImageView) viewBinding.ivReset;
    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivReset");
    resetButton = imageView;
        RangeSlider rangeSlider = (RangeSlider) viewBinding.rangeSlider;
    Intrinsics.checkNotNullExpressionValue(rangeSlider, "binding.rangeSlider");
    this.rangeSlider = rangeSlider;
        TextView textView = (TextView) viewBinding.tvMinPrice;
    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvMinPrice");
    minPriceView = textView;
        TextView textView2 = (TextView) viewBinding.tvMaxPrice;
    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvMaxPrice");
    maxPriceView = textView2;
  }

  /**
   * Updates only the labels and reset visibility. The slider's own values are not set here.
   */
  public final void bind(final FilterItem.PriceRange model) {
    // The currency is read from RegionSettings on every bind, not cached, so the labels follow the
    // current country.
    final Currency defaultCurrency =  RegionSettings.country.getCurrency();

    // The min and max are ints, so the labels show whole values. A slider at 149.9 arrives here as
    // 149.
    final int minValue = model.min;
    final int maxValue = model.max;


    final String minPriceFormatted = ContextUtils.formatPrice(minValue, defaultCurrency);
    final String maxPriceFormatted = ContextUtils.formatPrice(maxValue, defaultCurrency);

    minPriceView.setText(minPriceFormatted);
    maxPriceView.setText(maxPriceFormatted);

    // GONE removes the reset button from the layout, not just from view.
    final int visibility = model.isResetVisible() ? View.VISIBLE : View.GONE;
    resetButton.setVisibility(visibility);
  }
}
