/*
 * Handles the filter options screen's button clicks, with kind choosing the action: go back, reset
 * the selection, apply it, or reload the options. Each branch reaches its state through the owner
 * fragment and its view model. Reset and apply both work on the view model's selectedOptions map.
 * Apply copies that map into the repository's filter cache, triggers a refresh and then leaves the
 * screen.
 */
package app.filter2;

import android.view.View;

import app.filters.domain.FilterCache;

import app.filter.FilterOption2;
import app.filters.domain.FilterInteractor;
import app.filters.domain.FilterRepository;

import databinding.FragmentFilterOptionsBinding;

import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;


import filteroption.FilterOptionViewModel;

public final class ClickHandler implements View.OnClickListener {

    public final FilterOptionsFragment owner;
    /**
     * 0 goes back, 1 resets, 2 applies, and any other value reloads.
     */
    public final int kind;
    
    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
            FilterOptionsFragment this$0 = this.owner;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.onBackPressed();
            break;
            case 1:
            FilterOptionsFragment this$1 = this.owner;
            Intrinsics.checkNotNullParameter(this$1, "this$0");
            FragmentFilterOptionsBinding binding = this$1.binding;
            Intrinsics.checkNotNull(binding);
            View button = binding.buttonReset;
            Intrinsics.checkNotNullExpressionValue(button, "binding.buttonReset");
            // The selection is about to become empty, so the reset button is hidden at once.
            button.setVisibility(View.GONE);
            FilterOptionViewModel viewModel = this$1.getViewModel();
            viewModel.selectedOptions.clear();
            // Reapplying the current query rebuilds the visible list with nothing selected, and
            // updateFlags then refreshes the view model's flags.
            viewModel.filterByQuery(viewModel.query);
            viewModel.updateFlags();
            // Every row's checked state may have changed, so all rows are rebound.
            this$1.getAdapter().notifyDataSetChanged();
            break;
            case 2:
            FilterOptionsFragment this$2 = this.owner;
            Intrinsics.checkNotNullParameter(this$2, "this$0");
            FilterOptionViewModel viewModel2 = this$2.getViewModel();
            FilterInteractor filterInteractor = viewModel2.filterInteractor;
            String filterKey = viewModel2.filter.key;
            
            Map<Integer, FilterOption2> selectedMap = viewModel2.selectedOptions;
            Objects.requireNonNull(filterInteractor);
            Intrinsics.checkNotNullParameter(filterKey, "filterKey");
            Intrinsics.checkNotNullParameter(selectedMap, "selectedMap");
            FilterRepository repository = filterInteractor.getFilterRepository();
            Objects.requireNonNull(repository);
            // toMap stores a copy, so later edits to the view model's map do not change the cached
            // entry.
            FilterCache cache = repository.cache;
            Objects.requireNonNull(cache);
            // Store the selection under the filter key, or drop it when nothing is selected
            if (selectedMap.isEmpty()) {
                ((Map) cache.selectedOptions).remove(filterKey);
            } else {
                ((Map) cache.selectedOptions).put(filterKey, MapsKt.toMap(selectedMap));
            }
            // These calls run only after the cache holds the new selection or has lost it; the
            // screen closes last.
            filterInteractor.triggerRefresh();
            filterInteractor.notifySelectionChanged();
            this$2.onBackPressed();
            break;
            default:
            FilterOptionsFragment this$3 = this.owner;
            Intrinsics.checkNotNullParameter(this$3, "this$0");
            FilterOptionViewModel viewModel3 = this$3.getViewModel();
            Objects.requireNonNull(viewModel3);
            // Fetches the options again.
            viewModel3.loadOptions();
            break;
          }
    }
    
    public ClickHandler(FilterOptionsFragment it, int kind) {
        super();
        this.kind = kind;
        this.owner = it;
    }
}
