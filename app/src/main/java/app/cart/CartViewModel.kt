/*
 * Backs the cart and checkout screen with LiveData state. On creation it starts two collectors in
 * viewModelScope. The first turns cart refresh triggers into CheckoutViews for uiState. The second
 * publishes each payment result to events, asks for a cart refresh and starts a new sessionId.
 * refreshCart asks the interactor to reload and then clears isRefreshing, and the launch functions
 * hand UI actions to suspend bodies that receive this view model.
 */
package app.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.address.CheckoutViews
import app.cart.domain.CartFlowCollector
import app.cart.domain.CartInteractor
import app.checkout.Country
import app.checkout.PaymentResult
import app.checkout.Resource
import app.holder.Router
import app.livedata.SingleEventLiveData
import app.phone.PhoneContext
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.screens.main.TabEmitter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CartViewModel(
    @JvmField val cartInteractor: CartInteractor,
    @JvmField val router: Router,
    @JvmField val tabNavigator: TabEmitter,
    @JvmField val currentCountry: Country,
    phoneNumberUtil: PhoneNumberUtil,
) : ViewModel() {

    /**
     * Built on the first read of value, from the constructor's phoneNumberUtil and currentCountry;
     * until then no PhoneContext exists.
     */
    @JvmField
    val phoneFormatter: Lazy<PhoneContext> = lazy {
        PhoneContext(
            phoneNumberUtil,
            currentCountry
        )
    }

    val events = SingleEventLiveData<PaymentResult>()
    @JvmField
    val validationErrors = MutableLiveData<List<CardErrorState>>()
    /**
     * Only ever set to false in this class, by refreshCart once its reload ends, whether the
     * reload failed or not.
     */
    val isRefreshing = MutableLiveData<Boolean>()
    /**
     * Replaced with a new random ID after each payment result the second collector receives.
     */
    var sessionId = randomUUID()
    /**
     * Starts as Loading; the refresh collector only ever writes Data, so Loading stays until the
     * first successful load.
     */
    val uiState = MutableLiveData<Resource<CheckoutViews>>(Resource.Loading)

    init {
        viewModelScope.launch {
            // `onStart` emits once, so the cart loads on collection before any refresh event. A
            // failed load keeps its last `uiState` and the collection, so the next refresh loads
            // again.
            cartInteractor.refreshEvents
                .onStart { emit(Unit) }
                .transform {
                    try {
                        CartFlowCollector(this, cartInteractor).emit(it)
                    } catch (ex: Exception) {
                        // Catching Exception also catches cancellation; rethrowing it lets
                        // viewModelScope stop the flow instead of the loop carrying on.
                        if (ex is CancellationException) throw ex
                    }
                }
                .flowOn(Dispatchers.Default)
                .catch { }
                .collect { items ->
                    uiState.value = Resource.Data(items)
                }
        }
        viewModelScope.launch {
                cartInteractor
                    .paymentStatusEventDataStore
                    .events
                .collect { result ->
                    cartInteractor.tryEmitRefresh()
                    // tryEmitRefresh has already asked for a reload, so observers get the result
                    // after the refresh request, and only then is sessionId renewed.
                    events.value = result
                    sessionId = randomUUID()
                }
        }
        refreshCart()
    }

    fun refreshCart() {
        viewModelScope.launch {
            // The interactor call runs on IO and any Exception is dropped, so a failed reload
            // still reaches the line that clears isRefreshing.
            withContext(Dispatchers.IO) {
                try {
                    cartInteractor.refreshCart()
                } catch (ex: Exception) {
                    // NO-OP
                }
            }
            // Set after withContext returns, back on viewModelScope's main dispatcher, where
            // LiveData.value may be written.
            isRefreshing.value = false
        }
    }

    // Entry points for the Java click actions and dialog listeners: each launches its suspend
    // body in viewModelScope, on the dispatcher the action names (Main when it names none).
    fun launchMoveToFavorites(productId: Int) {
        viewModelScope.launch(Dispatchers.Default) { moveToFavorites(this@CartViewModel, productId) }
    }

    fun launchProductSelected(productId: Int, position: Int) {
        viewModelScope.launch { productSelected(this@CartViewModel, productId, position) }
    }

    fun launchUpdateProductCount(productId: Int, sizeId: Int, count: Int, position: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            updateProductCount(this@CartViewModel, productId, sizeId, count, position)
        }
    }

    fun launchRemoveProduct(productId: Int, sizeId: Int, position: Int) {
        viewModelScope.launch(Dispatchers.Default) { removeProduct(this@CartViewModel, productId, sizeId, position) }
    }

    fun launchUpdateUserData(userData: CheckoutData) {
        viewModelScope.launch(Dispatchers.Default) { updateUserData(this@CartViewModel, userData) }
    }

    fun launchMakeOrder(userData: CheckoutData) {
        viewModelScope.launch { makeOrder(this@CartViewModel, userData) }
    }

    fun launchRemoveSavedCard(cardId: String) {
        viewModelScope.launch(Dispatchers.Default) { removeSavedCard(this@CartViewModel, cardId) }
    }

}
