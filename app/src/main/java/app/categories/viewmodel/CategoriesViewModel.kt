/*
 * Builds the state for a category screen and its search suggestions. When a category is passed in,
 * its title and child nodes become the list at once, with no loading. Otherwise the interactor's
 * categories flow fills categoryState. Search history from the suggest interactor is mirrored into
 * categoriesList for the whole life of viewModelScope, and updateQuery starts suggest requests.
 * Navigation goes through router.
 */
package app.categories.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.CartAdapter
import app.cart.address.CheckoutAdapter
import app.categories.CategoryItem
import app.categories.TitleItem
import app.categories.repository.CategoriesData
import app.categories.repository.CategoriesInteractor
import app.catalog2.ArgFragmentFactory
import app.checkout.Resource
import app.base.BaseViewModel
import app.holder.Router
import app.suggest.SuggestState
import app.tail.Tail
import app.ui.decoration.BindableItem
import app.ui.decoration.ListItem
import app.util.NavigateToWebCommand
import com.melrovio.ua.data.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class CategoriesViewModel(
    @JvmField val category: Category?,
    private val categoriesInteractor: CategoriesInteractor,
    @JvmField
    val router: Router
) : BaseViewModel() {

    val categoryState = MutableLiveData<Resource<CategoriesData>>()
    val categoriesList = MutableLiveData<List<SuggestState>>()

    var query: String = ""
    private var suggestJob: Job? = null

    init {
        categoryState.value = Resource.Loading

        // A given category is shown straight from its own nodes, so the interactor is asked for
        // categories only on the root screen.
        if (category != null) {
            val list = mutableListOf<BindableItem<out ListItem>>()
            list.add(CheckoutAdapter(TitleItem(category.name)))
            category.nodes?.forEach {
                list.add(CartAdapter(CategoryItem(it)))
            }
            categoryState.value = Resource.Data(CategoriesData(0, list))
        } else {
            loadCategories()
        }

        categoriesInteractor.suggestInteractor.searchHistoryFlow
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onEach {
                categoriesList.value = it
            }
            .launchIn(viewModelScope)

        // Starts a suggest request for the initial empty query when the screen opens. The call's
        // return value is discarded, so only what the interactor does with it matters.
        updateQuery(query)
    }

    fun loadCategories() {
        categoriesInteractor.getCategories()
            .flowOn(Dispatchers.IO)
            .onEach {
                // A Failure replaces the state only while no Data is shown. So Data followed by
                // Failure keeps the list on screen, while Loading followed by Failure shows the
                // failure.
                if (it !is Resource.Failure || categoryState.value !is Resource.Data) {
                    categoryState.value = it
                }
            }
            .launchIn(viewModelScope)
    }

    fun updateQuery(newQuery: String) {
        query = newQuery

        // Cancelling the previous job keeps only the latest query's request alive, so a slow
        // earlier request cannot finish after a newer one.
        suggestJob?.cancel()
        suggestJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                categoriesInteractor.suggestInteractor.getSuggestsData(query = newQuery)
            } catch (ignored: Exception) {
                // A failed suggest request is ignored
            }
        }
    }

    fun removeQueryFromSearchHistory(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            categoriesInteractor.suggestInteractor.removeQueryFromSearchHistory(query = query)
        }
    }

    fun navigateToProductList(category: Category, tail: Tail) {
        router.navigate(NavigateToWebCommand(fragmentFactory = ArgFragmentFactory(category, tail)))
    }

    fun navigateToProductListWithSaveHistory(category: Category, tail: Tail) {
        // The history write runs in the background, and navigation does not wait for it to finish.
        viewModelScope.launch(Dispatchers.IO) {
            categoriesInteractor.suggestInteractor.addQueryToSearchHistory(category.name)
        }

        navigateToProductList(category, tail)
    }

    fun hasChildren(): Boolean {
        // A null category counts as type 0, so the root screen never reports children; only a type
        // above 1 does.
        return (category?.type ?: 0) > 1
    }
}
