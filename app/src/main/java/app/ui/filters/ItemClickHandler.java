/*
 * Forwards a click on a filter option row to an optional item listener, reporting either a click
 * or a reset of the row's model depending on mode.
 */
package app.ui.filters;

import android.view.View;

import androidx.annotation.Nullable;

import app.ui.filters.adapter.FilterAdapter;
import app.ui.filters.adapter.FilterItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 reports an option click. Any other mode reports an option reset.
 */
public final class ItemClickHandler implements View.OnClickListener {
	public final int mode;
	public final FilterAdapter.ItemListener listener;
	public final FilterItem.Filter model;

	/**
	 * A null listener is accepted; the model is null-checked only when a click arrives, not here.
	 */
	public ItemClickHandler(@Nullable final FilterAdapter.ItemListener listener, final FilterItem.Filter option, int mode) {
		this.mode = mode;
		this.listener = listener;
		this.model = option;
	}

	@Override
	public final void onClick(final View view) {
		switch (mode) {
			case 0:
				Intrinsics.checkNotNullParameter(this.model, "$model");
				// With no listener the click is ignored.
				if (this.listener != null) {
					this.listener.onOptionClick(this.model);
				}
				return;
			// With no listener this branch falls out of the switch, so the click is ignored, as in
			// mode 0.
			default:
				Intrinsics.checkNotNullParameter(this.model, "$model");
				if (this.listener != null) {
					this.listener.onOptionReset(this.model);
					return;
				}
		}
	}
}
