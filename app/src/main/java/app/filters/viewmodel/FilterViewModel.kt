/*
 * Exposes one category's filter rows and the reset-all visibility as LiveData, both built from the
 * shared interactor's signal flows. It writes a price slider's range into that interactor's filter
 * cache, then raises the selection signal so the reset-all visibility is recomputed.
 */
package app.filters.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.checkout.Resource
import app.filter.SizeFilterOption
import app.filters.domain.FilterInteractor
import app.filters.domain.FilterVisibilityInitFlow
import app.filters.domain.FiltersFlowTransform
import app.filters.domain.ResetButtonInitFlow
import app.filters.domain.ResetButtonVisibilityTransform
import app.ui.filters.adapter.FilterItem
import com.melrovio.ua.data.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge

/**
 * The filter list of one category: state is reloaded on every refresh signal (cached filters
 * first), events tells whether anything is selected (the reset-all button) on every clear signal.
 */
class FilterViewModel(val category: Category, val interactor: FilterInteractor) : ViewModel() {

    val state: LiveData<Resource<List<FilterItem>>> = flow {
        // flowOn moves the transform and both merged sources onto the IO dispatcher. asLiveData
        // collects only while the LiveData has active observers.
        FiltersFlowTransform(merge(flow { FilterVisibilityInitFlow()(this) }, interactor.refreshSignal), interactor)(this)
    }.flowOn(Dispatchers.IO).asLiveData()

    val events: LiveData<Boolean> = flow {
        // There is no flowOn here, so the reset-button check runs in asLiveData's own context on
        // the main dispatcher.
        ResetButtonVisibilityTransform(merge(flow { ResetButtonInitFlow()(this) }, interactor.selectionChanged), interactor)(this)
    }.asLiveData()

    /**
     * A released or reset price slider: its range is stored as the price selection (none when it
     * covers the whole range), which buildFilterQuery sends as key=min;max.
     */
    fun selectOption(item: FilterItem.PriceRange) {
        val key = item.option.key
        if (item.isResetVisible()) {
            // Stored under index 0 as a single SizeFilterOption that carries min and max. It
            // replaces any earlier price selection for this key.
            interactor.filterRepository.cache.selectedOptions[key] = mapOf(0 to SizeFilterOption(key, item.min, item.max))
        } else {
            // clearSelection treats an empty key as "all", so an empty option key here would clear
            // every selection.
            interactor.filterRepository.cache.clearSelection(key)
        }
        // Raised after the cache write, so listeners of the selection signal see the new state.
        interactor.notifySelectionChanged()
    }
}
