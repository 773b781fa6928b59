/*
 * Copies a range slider's values into a price range model on every value change, then passes the
 * model back to the owning holder's bind. The model and the holder are both fixed at construction.
 */
package app.ui.filters;

import com.google.android.material.slider.RangeSlider;

import com.google.android.material.slider.RangeSlider.OnChangeListener;
import app.ui.filters.adapter.FilterItem;
import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PriceSliderListener implements OnChangeListener {
	public final FilterItem.PriceRange model;
	public final PriceRangeViewHolder owner;

	public PriceSliderListener(final FilterItem.PriceRange priceRange, final PriceRangeViewHolder owner) {
		this.model = priceRange;
		this.owner = owner;
	}

	@Override
	public final void onValueChange(RangeSlider obj, float f, boolean z) {
		FilterItem.PriceRange priceRange = this.model;
		PriceRangeViewHolder priceRangeViewHolder = this.owner;
		RangeSlider rangeSlider = (RangeSlider) obj;
		Intrinsics.checkNotNullParameter(priceRange, "$model");
		Intrinsics.checkNotNullParameter(priceRangeViewHolder, "this$0");
		List<Float> values = rangeSlider.getValues();
		Intrinsics.checkNotNullExpressionValue(values, "slider.values");
		// min takes the first slider value and max takes the last. Each float is cast to int,
		// which drops the fraction, so 49.9 becomes 49.
		priceRange.min = (int) ((Number) CollectionsKt.first(values)).floatValue();
		List<Float> values2 = rangeSlider.getValues();
		Intrinsics.checkNotNullExpressionValue(values2, "slider.values");
		priceRange.max = (int) ((Number) CollectionsKt.last(values2)).floatValue();
		// Called on every change, including partway through a drag.
		priceRangeViewHolder.bind(priceRange);
	}
}
