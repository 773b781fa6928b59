/*
 * Keeps the favorites screen state: the interactor's favorites flow feeds a LiveData that starts
 * as loading, and a background refresh starts on creation. Add, remove and add-to-cart each run as
 * a coroutine in the view model scope, so clearing the view model cancels them. A remove emits a
 * one-shot event with the click count and product once the interactor call has finished.
 */
package app.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.domain.CartInteractor
import app.catalog.CatalogItem
import app.holder.Router
import app.livedata.SingleEventLiveData
import app.screens.main.TabEmitter
import app.tail.Tail
import app.tail.TailLocationWay
import app.tracking.TrackingParseKt.parseTrackingInfo
import app.tail.copy
import app.checkout.Resource
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoritesViewModel(
    private val favoritesInteractor: FavoritesInteractor,
    @JvmField
    val router: Router,
    val tabNavigator: TabEmitter,
    private val cartInteractor: CartInteractor,
) : ViewModel() {

    /**
     * This class only ever replaces the initial Loading with Data, on each flow emission.
     */
    val items = MutableLiveData<Resource<List<CatalogItem.ProductItem>>>(Resource.Loading)

    private val _addedEvents = SingleEventLiveData<Pair<Int, Product>>()
    val addedEvents: LiveData<Pair<Int, Product>>
        get() = _addedEvents

    init {
        // flowOn moves only the upstream work to IO, so onEach still sets value on the scope's
        // main dispatcher.
        favoritesInteractor.getFavoritesFlow()
            .flowOn(Dispatchers.IO)
            .onEach { items.value = Resource.Data(it) }
            .launchIn(viewModelScope)
        refreshFavorites()
    }

    fun favoritesTail(product: Product): Tail {
        // Overrides the location way of the tracking parsed from the product's tail URL so the
        // action is attributed to favorites.
        return parseTrackingInfo(product.tailUrl).copy(locationWay = TailLocationWay.FAVORITES)
    }

    fun addToFavorites(product: Product, favoriteClickCount: Int) {
        viewModelScope.launch {
            favoritesInteractor.addFavorite(product, favoriteClickCount, favoritesTail(product))
        }
    }

    fun removeFromFavorites(favoriteClickCount: Int, product: Product) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                favoritesInteractor.removeFavorite(product)
            }
            // Sent only after removal returns; if it throws, no event is emitted.
            _addedEvents.value = favoriteClickCount to product
        }
    }

    fun addItemToCart(product: Product, size: Size, tail: Tail) {
        viewModelScope.launch {
            cartInteractor.addProductToCart(product, size, tail)
        }
    }

    fun refreshFavorites() {
        viewModelScope.launch(Dispatchers.IO) {
            // On failure the list keeps its last value, or stays Loading if nothing was emitted
            // yet.
            try {
                favoritesInteractor.refreshFavorites()
            } catch (e: Exception) {
                // A failed refresh is ignored
            }
        }
    }
}
