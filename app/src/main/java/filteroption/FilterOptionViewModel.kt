/*
 * Holds the option list and a working selection for one search filter. The selection starts as a
 * copy of the values the interactor holds for the filter key. loadOptions fetches options with the
 * stored query on the IO dispatcher and publishes Loading, then Data, Idle or Error. filterByQuery
 * filters the repository's options locally and rebuilds items against the current selection. Each
 * toggle edits the selection and republishes hasSelection and hasChanges.
 */
package filteroption

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.Resource
import app.filter.FilterOption2
import app.filter.SearchFilter
import app.filters.domain.FilterInteractor
import app.livedata.SingleEventLiveData
import app.base.BaseViewModel
import filter.options.CatalogItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterOptionViewModel(
    @JvmField
    val filter: SearchFilter,
    @JvmField
    val filterInteractor: FilterInteractor
) : BaseViewModel() {

    // LiveData
    val optionsState = MutableLiveData<Resource<List<CatalogItem>>>(Resource.Loading)
    val hasSelection = SingleEventLiveData<Boolean>()
    val hasChanges = SingleEventLiveData<Boolean>()

    // --- state
    @JvmField
    var selectedOptions: MutableMap<Int, FilterOption2> =
        filterInteractor.getFilterValuesByKey(filter.key).toMutableMap()


    @JvmField
    var query = ""

    init {
        // ilk yüklemede seçenekleri getir ve seçimleri yansıt
        loadOptions()
        // updateFlags runs at once, while loadOptions only launches a coroutine, so the flags are
        // set before any options arrive.
        updateFlags()
    }

    fun loadOptions() {
        viewModelScope.launch {
            optionsState.value = Resource.Loading

            try {
                val models = withContext(Dispatchers.IO) {
                    val options = filterInteractor.getOptions(
                        filter.key,
                        query = query
                    )
                    options

                }
                // An empty result becomes Idle rather than Data with an empty list.
                optionsState.value = if (models.isEmpty()) Resource.Idle else Resource.Data(models)
            } catch (e: Exception) {
                optionsState.value = Resource.Error(e)
            }
        }
    }

    fun updateFlags() {
        hasSelection.value = selectedOptions.isNotEmpty()
        hasChanges.value =
            selectedOptions != filterInteractor.getFilterValuesByKey(filter.key)
    }

    fun filterByQuery(query: String) {
        // The query is kept so that a later loadOptions call requests the same search.
        this.query = query

        viewModelScope.launch {
            val models = withContext(Dispatchers.IO) {
                // A missing filter is treated as an empty option list, which ends up as Idle.
                val options = filterInteractor.filterRepository.getFilterByKey(filter.key) ?: listOf()
                val filtered = filterInteractor.searchOptions(query, options)
                // Passing selectedOptions lets the built items reflect the current, unsaved
                // selection.
                filterInteractor.filterTransformer.buildOptionItems(
                    filtered,
                    selectedOptions
                )
            }
            optionsState.value = if (models.isEmpty()) Resource.Idle else Resource.Data(models)
        }
    }

    fun toggleOption(value: FilterOption2, isSelected: Boolean) {
        if (isSelected) {
            // Keying by id means that selecting the same option twice keeps a single entry, and
            // removing an absent id changes nothing.
            selectedOptions[value.id] = value
        } else {
            selectedOptions.remove(value.id)
        }

        updateFlags()
    }
}
