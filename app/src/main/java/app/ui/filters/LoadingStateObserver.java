/*
 * Drives a filter screen's loading UI from LiveData values for a FilterFragment. One class serves
 * two observers, and the type given at construction picks the branch. With type 0 it reacts to
 * Resource values: Data shows the list, Loading shows the progress bar, and Idle or Failure shows
 * the error container with an empty list. With any other type it reacts to Booleans that set the
 * reset button's visibility. Each call reads the fragment's binding and adapter afresh, so the
 * observer keeps no view state of its own.
 */
package app.ui.filters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.checkout.Resource;
import app.productdetails.databinding.ErrorContainerBinding;
import com.melrovio.de.databinding.FragmentFilterBinding;
import app.ui.filters.adapter.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 observes Resource loading state. Any other type observes a Boolean that shows or hides
 * the reset button.
 */
public final class LoadingStateObserver implements Observer {
	/**
	 * Fixed for the observer's life. 0 means values are Resource, and any other value means they
	 * are Boolean.
	 */
	public final int type;
	public final FilterFragment owner;

	public LoadingStateObserver(FilterFragment filterFragment, int i) {
		this.type = i;
		this.owner = filterFragment;
	}

	@Override
	public final void onChanged(Object obj) {
		// The value is cast by type, so a value of the other kind for this type throws
		// ClassCastException.
		int i = type;
		FilterFragment filterFragment = owner;
		switch (i) {
			case 0:
				Resource resource = (Resource) obj;
				int i2 = FilterFragment.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(filterFragment, "this$0");
				// In each branch, progress and error container are set to opposite visibilities,
				// so at most one of them shows.
				if (resource instanceof Resource.Data) {
					FragmentFilterBinding filterBinding = filterFragment.binding;
					// Throws if the fragment's binding is null, so values must arrive only while
					// the fragment's view exists.
					Intrinsics.checkNotNull(filterBinding);
					ProgressBar progress = (ProgressBar) filterBinding.progress;
					Intrinsics.checkNotNullExpressionValue(progress, "progress");
					// 8 is View.GONE and 0 is View.VISIBLE.
					progress.setVisibility(View.GONE);
					View constraintLayout = ((ErrorContainerBinding) filterBinding.errorContainer).errorContainer;
					Intrinsics.checkNotNullExpressionValue(constraintLayout, "errorContainer.errorContainer");
					constraintLayout.setVisibility(View.GONE);
					FilterAdapter adapter = filterFragment.getAdapter();
					// The Data payload is cast to a raw List and copied into the adapter
					// unchecked. A null payload throws at the next check.
					List list = (List) ((Resource.Data) resource).value;
					Objects.requireNonNull(adapter);
					Intrinsics.checkNotNullParameter(list, "items");
					// Replaces the adapter list with no diff, so all rows rebind.
					adapter.items.clear();
					adapter.items.addAll(list);
					adapter.notifyDataSetChanged();
					return;
				} else if (resource instanceof Resource.Loading) {
					FragmentFilterBinding filterBinding2 = filterFragment.binding;
					Intrinsics.checkNotNull(filterBinding2);
					View constraintLayout2 = ((ErrorContainerBinding) filterBinding2.errorContainer).errorContainer;
					Intrinsics.checkNotNullExpressionValue(constraintLayout2, "errorContainer.errorContainer");
					constraintLayout2.setVisibility(View.GONE);
					ProgressBar progress2 = (ProgressBar) filterBinding2.progress;
					Intrinsics.checkNotNullExpressionValue(progress2, "progress");
					progress2.setVisibility(View.VISIBLE);
					return;
				} else if ((resource instanceof Resource.Idle) || (resource instanceof Resource.Failure)) {
					FragmentFilterBinding filterBinding3 = filterFragment.binding;
					Intrinsics.checkNotNull(filterBinding3);
					View constraintLayout3 = ((ErrorContainerBinding) filterBinding3.errorContainer).errorContainer;
					Intrinsics.checkNotNullExpressionValue(constraintLayout3, "errorContainer.errorContainer");
					constraintLayout3.setVisibility(View.VISIBLE);
					ProgressBar progress3 = (ProgressBar) filterBinding3.progress;
					Intrinsics.checkNotNullExpressionValue(progress3, "progress");
					progress3.setVisibility(View.GONE);
					FilterAdapter adapter2 = filterFragment.getAdapter();
					ArrayList arrayList = new ArrayList();
					Objects.requireNonNull(adapter2);
					Intrinsics.checkNotNullParameter(arrayList, "items");
					adapter2.items.clear();
					adapter2.items.addAll(arrayList);
					adapter2.notifyDataSetChanged();
					return;
				} else {
					// Any other Resource subtype, and null, leaves the screen unchanged.
					return;
				}
			default:
				// A null Boolean throws further down.
				Boolean bool = (Boolean) obj;
				int i3 = FilterFragment.DEFAULT_CODE;
				Intrinsics.checkNotNullParameter(filterFragment, "this$0");
				FragmentFilterBinding filterBinding4 = filterFragment.binding;
				Intrinsics.checkNotNull(filterBinding4);
				// Visibility follows the value on every emission, so true then false shows and
				// then removes the button.
				View button = filterBinding4.buttonReset;
				Intrinsics.checkNotNullExpressionValue(button, "binding.buttonReset");
				// A null Boolean throws here instead of hiding the button.
				Intrinsics.checkNotNullExpressionValue(bool, "it");
				button.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
				return;
		}
	}
}
