/*
 * Keeps the state of the product detail screen and exposes it as LiveData, with the work run in
 * viewModelScope. On construction it publishes either Loading or an early model built from the
 * product it was given. It then listens for favourite changes to this product and calls
 * updateProduct. Each successful fetch replaces product and starts the follow-up loads for colors,
 * similar-product ids, feedbacks and recently-viewed, then sends a tracking event. Each kind of
 * load keeps its Job, so that a new request can cancel the earlier one of the same kind. The
 * extension functions in the other files reach the interactors through this class's public fields.
 */
package product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.ContextUtils
import app.cart.domain.CartInteractor
import app.catalog2.ProductFragmentFactory
import app.checkout.Country
import app.checkout.Resource
import app.feedback.FeedbackState
import app.holder.Router
import app.livedata.SingleEventLiveData
import app.product.data.ProductDetailInteractor
import app.product.data.ProductScreenModel
import app.productdetails.ColorModel
import app.recentlyviewed.RecentlyViewedInteractor
import app.screens.sizes.SizeItem
import app.tail.Tail
import app.tail.TailArgs
import app.tracking.Tracker
import app.ui.decoration.BindableItem
import app.ui.decoration.ListItem
import app.util.NavigateToWebCommand
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.Size
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductDetailViewModel(
    product: Product,
    val analyticsTail: Tail,

    @JvmField
    val currentCountry: Country,

    @JvmField
    val interactor: ProductDetailInteractor,
    val cartInteractor: CartInteractor,
    val recentlyViewedInteractor: RecentlyViewedInteractor,
    @JvmField
    val router: Router,
    private val analytics: Tracker
) : ViewModel() {

    /**
     * Sent with every getProduct request; null means no size has been chosen.
     */
    @JvmField
    var selectedSize: Size? = null
    /**
     * Starts as the constructor argument and is replaced after each successful fetch, so the
     * favourites filter and the later loads use the latest copy.
     */
    @JvmField
    var product: Product = product

    val productState = MutableLiveData<Resource<ProductScreenModel>>()
    val colorsState = MutableLiveData<List<ColorModel>>()
    val similarProductsPages = MutableLiveData<List<BindableItem<out ListItem>>>()
    val messageState = SingleEventLiveData<Boolean>()

    val reviewsState = MutableLiveData<FeedbackState>()

    /**
     * Cleared by loadSimilarPage; loadSimilarProducts reads it together with currentPage.
     */
    var similarIds: List<Int> = emptyList()
    private var currentPage = 0
    /**
     * Set to true when loadSimilarProducts starts and back to false when it succeeds or throws.
     */
    var similarLoading = false
    var hasMorePages = false

    private var updateJob: Job? = null
    private var colorsJob: Job? = null
    var similarIdsJob: Job? = null
    private var similarProductsJob: Job? = null
    private var feedbacksJob: Job? = null

    init {
        // A price of 0 is taken to mean an incomplete product, so the screen shows Loading; any
        // other price gives a model built from the data at hand.
        val state =
            if (product.price == 0) {
                Resource.Loading
            } else {
                val mapper = interactor.productMapper
                val links = mapper.buildImageLinks(product)

                val sortedSizes = product.sortedSizes

                // Every size starts unselected.
                val displaySizes = sortedSizes.map { SizeItem(it, false) }
                    .toList()

                val model = ProductScreenModel(
                    product, null,
                    links,
                    product.brand + ' ' + product.name,
                    ContextUtils.formatPrice(product.price, mapper.currency),
                    ContextUtils.formatPrice(product.salePrice, mapper.currency),
                    product.rating.toFloat(),
                    product.feedbacks, emptyList(), null,
                    displaySizes, null
                )
                Resource.Data(model)
            }
        productState.value = state
        // Only emissions whose product id matches the current product get through; their Boolean
        // is shown once through messageState.
        interactor.favoritesInteractor.changes.asSharedFlow()
            .filter { it.first.id == this.product.id }
            .onEach { messageState.value = it.second }.launchIn(viewModelScope)
        // Passing false keeps the early model on screen during the first fetch instead of
        // replacing it with Loading.
        updateProduct(false)
    }

    override fun onCleared() {
        // Drops the cached feedback for this product when the screen's ViewModel is destroyed.
        interactor.feedbackInteractor.cache.remove(product.id)
        updateJob?.cancel()
    }

    fun loadSimilarProducts() {
        similarLoading = true
        // Cancelling the older request stops it from overwriting newer results.
        similarProductsJob?.cancel()
        similarProductsJob = viewModelScope.launch {
            try {
                val models = withContext(Dispatchers.IO) {
                    // Sends the id list, the page position and the items already shown.
                    interactor.getSimilarProducts(similarIds, currentPage, similarProductsPages.value)
                }
                similarProductsPages.value = models.items
                // The position returned here becomes the page for the next call.
                currentPage = models.currentPosition
                hasMorePages = !models.isLastPage
                similarLoading = false
            } catch (e: Exception) {
                similarLoading = false
            }
        }
    }

    /**
     * Adds the product to or removes it from the favourites (favourite button).
     */
    fun toggleFavorite(favorite: Boolean) {
        viewModelScope.launch { ToggleFavoriteCoroutine(favorite) }
    }

    fun openFeedback() {
        val command = NavigateToWebCommand(fragmentFactory = ProductFragmentFactory(product.id, product.root))
        router.navigate(command)
    }

    fun updateProduct(byUser: Boolean) {
        // Only a refresh started by the user replaces the content with Loading.
        if (byUser) productState.value = Resource.Loading
        updateJob?.cancel()
        updateJob = viewModelScope.launch {
            try {
                val model = withContext(Dispatchers.IO) {
                    interactor.getProduct(product.id, selectedSize)
                }
                // The product is replaced first so that the follow-up loads below use the fetched
                // data.
                product = model.product
                productState.value = Resource.Data(model)
                loadColors(product.id, model.details?.colors)
                loadSimilarPage(product.id)
                if (product.feedbacks != 0) {
                    feedbacksJob = viewModelScope.launch { FeedbacksCoroutine(product) }
                }
                // This is launched in viewModelScope rather than inside updateJob, so cancelling a
                // later update does not stop it.
                viewModelScope.launch(Dispatchers.IO) {
                    addToRecentlyViewed(product)
                }
                trackProductView()
            } catch (e: CancellationException) {
            } catch (error: Exception) {
                // An error is shown only when there is no early model; for example, with a price
                // of 1999 the last content stays on screen.
                if (product.price == 0) {
                    productState.value = Resource.Error(error)
                }
            }
        }
    }

    private fun loadColors(id: Int, colors: List<Int>?) {
        // Colors load once. After colorsState is set, later refreshes skip this.
        if (colorsState.value == null && colors != null) {
            colorsJob?.cancel()
            colorsJob = viewModelScope.launch {
                AvailableColorsCoroutine(id, colors)
            }
        }
    }

    private fun loadSimilarPage(id: Int) {
        // Paging state is reset before the ids for the new product are requested.
        similarIds = emptyList()
        currentPage = 0
        hasMorePages = false
        similarIdsJob?.cancel()
        similarIdsJob = viewModelScope.launch {
            SimilarProductsIdsCoroutine(id)
        }
    }

    private fun trackProductView() {
        // Joins the three codes of the tail with '|' to form the location string.
        val location = "${analyticsTail.location.code}|${analyticsTail.locationWay.code}|${analyticsTail.sort.code}"
        // Reports one unit at the sale price, converted to BigDecimal.
        analytics.trackProductClick(
            TailArgs(
                product.id,
                product.name,
                product.brand,
                null,
                ContextUtils.toBigDecimal(product.salePrice),
                1,
                location,
                analyticsTail.position
            )
        )
    }
}
