/*
 * A factory that ignores the requested class and always returns a FilterViewModel for the category
 * and interactor it holds.
 */
package app.filters.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.filters.domain.FilterInteractor
import com.melrovio.ua.data.Category

/**
 * Builds the FilterViewModel of the filter sheet on the category's shared FilterInteractor.
 */
class FilterViewModelState(
    private val category: Category,
    private val interactor: FilterInteractor
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Unchecked cast: asking for any other ViewModel class fails where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FilterViewModel(category, interactor) as T
}
