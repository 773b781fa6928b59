/*
 * Sends the price range model to the filter listener once the user lifts their finger from the
 * slider. This gives one callback per gesture instead of one per value change. Starting a touch
 * does nothing.
 */
package app.ui.filters;

import com.google.android.material.slider.RangeSlider;

import com.google.android.material.slider.RangeSlider.OnSliderTouchListener;
import app.ui.filters.adapter.FilterAdapter;
import app.ui.filters.adapter.FilterItem;

public final class PriceSliderTouchListener implements OnSliderTouchListener {
	public final FilterAdapter.ItemListener listener;
	public final FilterItem.PriceRange model;

	public PriceSliderTouchListener(final FilterAdapter.ItemListener listener, final FilterItem.PriceRange priceRange) {
		this.listener = listener;
		this.model = priceRange;
	}

	@Override
	public void onStartTrackingTouch(final RangeSlider obj) {
		RangeSlider rangeSlider = (RangeSlider) obj;
	}

	@Override
	public void onStopTrackingTouch(final RangeSlider obj) {
		RangeSlider rangeSlider = (RangeSlider) obj;
		// If no listener was given, releasing the slider has no effect.
		if (this.listener != null) {
			this.listener.onPriceRangeChanged(this.model);
		}
	}
}
