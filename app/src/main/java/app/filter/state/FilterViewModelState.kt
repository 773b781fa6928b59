/*
 * A ViewModelProvider factory that holds one search filter and one interactor and passes them to
 * every view model it creates.
 */
package app.filter.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.filter.SearchFilter
import app.filters.domain.FilterInteractor
import filteroption.FilterOptionViewModel

/**
 * Builds the option list's FilterOptionViewModel on the category's shared FilterInteractor.
 */
class FilterViewModelState(
    private val filter: SearchFilter,
    private val interactor: FilterInteractor
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, so the cast only holds when FilterOptionViewModel is the class
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FilterOptionViewModel(filter, interactor) as T
}
