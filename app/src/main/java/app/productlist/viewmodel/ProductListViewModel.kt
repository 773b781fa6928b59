/*
 * Loads a paged product list for one category and publishes it, together with search suggestions,
 * filter state and one-shot events, through LiveData. Construction starts the first load: a
 * category with a shard key or query is listed directly, and any other category's name is first
 * resolved by an exact-match search into a category. A reset load binds the category's filter and
 * reloads from page one whenever its query changes. Every successful page moves `page` forward, so
 * repeated non-reset calls fetch the following pages. Suggestions, search history, favorites and
 * the cart go through their own interactors inside `viewModelScope`.
 */
package app.productlist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.cart.domain.CartInteractor
import app.catalog2.ArgFragmentFactory
import app.catalog2.SortOrder
import app.checkout.Resource
import app.config.PreferencesHolder
import app.favorites.FavoritesInteractor
import app.filters.domain.FilterInteractorHolder
import app.holder.Router
import app.livedata.SingleEventLiveData
import app.productlist.ProductListInteractor
import app.suggest.SuggestState
import app.tail.Tail
import app.tail.copy
import app.tail.TailLocationWay
import app.tail.TailSort
import app.util.NavigateToWebCommand
import com.melrovio.ua.data.Category
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import java.io.IOException

class ProductListViewModel(
    @JvmField
    var category: Category,
    @JvmField
    val tail: Tail,
    private val productListInteractor: ProductListInteractor,
    @JvmField
    val router: Router,
    private val filterInteractorHolder: FilterInteractorHolder,
    private val favoritesInteractor: FavoritesInteractor,
    private val cartInteractor: CartInteractor
) : BaseViewModel() {
    companion object{
        private const val IS_ADULT_KEY = "is_adult_key"
    }

    /**
     * Each job is cancelled before it is replaced, so at most one suggest request and one filter
     * collector run at a time.
     */
    private var suggestsJob: Job? = null
    private var productListJob: Job? = null
    var isLoading = false
    @JvmField
    var hasError = false
    /**
     * Taken from the most recent successful result.
     */
    var isLastPage = false
        private set

    val productListState = MutableLiveData<Resource<ProductListState>>()
    val suggests = MutableLiveData<List<SuggestState>>()
    val adultConfirmRequests = SingleEventLiveData<Pair<Product, Tail>>()
    val filterActive = SingleEventLiveData<Boolean>()

    /**
     * Shared through the holder, keyed by category; `onCleared` removes the entry again.
     */
    private var filter = filterInteractorHolder.get(category)
    /**
     * The next page to request: it starts at 1 and goes up by one after each successful load.
     */
    var page = 1
        private set
    var query = ""
    var sort = SortOrder.POPULAR
    var appliedFilterQuery = ""
    /**
     * The first option is the initial sort, POPULAR.
     */
    val sortOptions = arrayOf(sort, SortOrder.RATE, SortOrder.NEWLY, SortOrder.SALE, SortOrder.PRICE_DOWN, SortOrder.PRICE_UP)
    /**
     * Read once at construction; false when nothing has been stored under the key.
     */
    var isAdult: Boolean = PreferencesHolder.getDefaultSharedPreferences().getBoolean(
        IS_ADULT_KEY, false)

    /**
     * The first load starts before search history is collected, and suggestions are requested for
     * the empty initial query.
     */
    init {
        loadInitialData()
        productListInteractor.suggestInteractor.searchHistoryFlow.onEach { suggests.value = it }.launchIn(viewModelScope)
        getSuggests(query)
    }

    override fun onCleared() {
        // Uses the category as it stands now, which `getProductList` may have replaced since
        // construction.
        filterInteractorHolder.interactors.remove(category)
    }

    /**
     * `reset` restarts at page 1 and rebinds the filter, and `showLoading` shows a loading state
     * first; loading further pages passes false for both.
     */
    fun getProductList(category: Category, showLoading: Boolean, reset: Boolean) {
        this.category = category
        if (reset) {
            page = 1
            filter = filterInteractorHolder.get(category)
            filter.category = category
            productListJob?.cancel()
            // Cancelling first keeps a single collector, so appliedFilterQuery follows only the
            // current filter's query flow.
            productListJob = filter.queryFlow.onEach { filterQuery ->
                appliedFilterQuery = filterQuery
                // An applied filter lights the filter button and reloads the list from its first
                // page.
                filterActive.value = filterQuery.isNotEmpty()
                page = 1
                // `reset = false` keeps this collector alive instead of starting a new one from
                // inside it.
                getProductList(this.category, true, false)
            }.launchIn(viewModelScope)
        }
        // Without the loading state, the list already shown stays visible while the next page is
        // fetched.
        if(showLoading){
            productListState.value = Resource.Loading
        }
        // On success, loading page 1 leaves `page` at 2, and an empty result becomes Idle. On
        // failure, an error on page 1 always shows as `Resource.Error`, while a failure at `page
        // == 3` is passed on unchanged.
        launchRequest(
            request = {
                productListInteractor.getProductList(category, appliedFilterQuery, sort.value, page)
            },
            onResult = { result ->
                page++
                isLoading = false
                isLastPage = result.value.isLastPage
                productListState.value = if(result.value.items.isEmpty()) Resource.Idle else result
            },
            onError = {
                if(it is Resource.Exception) hasError = true
                productListState.value = if (page == 1) Resource.Error(it.throwable!!) else it
            }
        )
    }

    // The list again from its first page (a new sort, or a retry).
    fun reload() {
        getProductList(category, true, true)
    }

    /**
     * Stores the query even if the request later fails, so the typed text is kept.
     */
    fun getSuggests(query: String) {
        this.query = query

        suggestsJob?.cancel()

        suggestsJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                productListInteractor.suggestInteractor.getSuggestsData(query)
            } catch (e: Exception) {
                // a failed suggest request is ignored
            }
        }
    }

    fun openProduct(product: Product, tail: Tail) {
        router.navigate(NavigateToWebCommand(fragment = ArgFragmentFactory(product, tail)))
    }

    /**
     * The category name is saved to history in the background while navigation happens at once.
     */
    fun navigateToProductListWithSaveHistory(category: Category, tail: Tail) {
        viewModelScope.launch (Dispatchers.Default){
            productListInteractor.suggestInteractor.addQueryToSearchHistory(category.name)
        }
        router.navigate(NavigateToWebCommand(fragment = ArgFragmentFactory(category, tail)))
    }

    private fun loadInitialData() {
        // Without a shard key or query, the category's name is treated as search text.
        if (category.shardKey != null || category.query != null) {
            getProductList(category, true ,true)
        } else {
            query = category.name
            page = 1
            productListState.value = Resource.Loading
            isLoading = true
            viewModelScope.launch {
                loadCategoryData(
                   this@ProductListViewModel
                )
            }
        }
    }

    /**
     * A text search has no shard key: the exact-match search turns the text into a category
     * (keeping the typed text as the title), whose list is then loaded.
     */
    private suspend fun loadCategoryData(viewModel: ProductListViewModel) = with(viewModel) {
        try {
            val found = withContext(Dispatchers.IO) { productListInteractor.search(query) }
            getProductList(found.copy(name = category.name), true, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            isLoading = false
            hasError = true
            productListState.value = Resource.Exception(e)
        } catch (e: Exception) {
            isLoading = false
            productListState.value = Resource.Error(e)
        }
    }

    /**
     * Maps each sort order to the tail value of the same name.
     */
    fun getSortType() : TailSort{
        return when(sort){
            SortOrder.POPULAR -> TailSort.POPULAR
            SortOrder.RATE -> TailSort.RATE
            SortOrder.NEWLY -> TailSort.NEWLY
            SortOrder.SALE -> TailSort.SALE
            SortOrder.PRICE_DOWN -> TailSort.PRICE_DOWN
            SortOrder.PRICE_UP -> TailSort.PRICE_UP
        }
    }

    /**
     * Steps back one and never goes below zero: 5 gives 4, 0 gives 0.
     */
    fun previousPage(page: Int) = page.minus(1).coerceAtLeast(0)
    fun removeQueryFromSearchHistory(query: String) {
        viewModelScope.launch {
            productListInteractor.suggestInteractor.removeQueryFromSearchHistory(query)
        }
    }
    fun addItemToCart(product: Product, size: Size, tail: Tail) {
        viewModelScope.launch {
            cartInteractor.addProductToCart(product, size, tail)
        }
    }
    fun addToFavorites(product: Product, position: Int){
        viewModelScope.launch {
            with(favoritesInteractor){
                // Products whose id is already in `favoriteIds` are skipped, so repeated taps add
                // nothing.
                if(!favoriteIds.contains(product.id.toString())){
                    // A list position of 3 is stored as 2.
                    val position = previousPage(position)
                    // The tail records the catalog as the source and the sort currently in use.
                    val tail = this@ProductListViewModel.tail.copy(
                        locationWay = TailLocationWay.CATALOG,
                        sort = getSortType(),
                        position = position,
                    )
                    addFavorite(product, tail = tail)
                }
            }
        }
    }
}
