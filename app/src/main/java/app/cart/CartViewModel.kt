package app.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.address.CheckoutViews
import app.cart.domain.CartInteractor
import app.checkout.Country
import app.checkout.PaymentResult
import app.checkout.Resource
import app.holder.Router
import app.livedata.SingleEventLiveData
import app.phone.InputFormatter
import app.phone.InputValidator
import app.phone.PhoneContext
import app.phone.PhoneNumberUtils
import app.screens.main.TabEmitter
import app.util.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * `uiState` tracks cart refreshes. `events` relays each payment result once.
 */
class CartViewModel(
    private val cartInteractor: CartInteractor,
    private val router: Router,
    private val tabNavigator: TabEmitter,
    private val currentCountry: Country,
    phoneNumberUtil: PhoneNumberUtils,
) : ViewModel() {

    /**
     * Built on first use only.
     */
    private val inputFormatter: InputFormatter by lazy {
        InputFormatter()
    }
    private val inputValidator: InputValidator by lazy {
        InputValidator()
    }
    private val phoneFormatter: PhoneContext by lazy {
        PhoneContext(
            phoneNumberUtil,
            currentCountry
        )
    }

    val events = SingleEventLiveData<PaymentResult>()
    val cartItems = MutableLiveData<List<CardErrorState>>()
    val isRefreshing = MutableLiveData<Boolean>()
    private var sessionId = CoroutineUtils.sessionId()
    /**
     * Stays `Loading` until the first refresh result arrives.
     */
    val uiState = MutableLiveData<Resource<CheckoutViews>>(Resource.Loading)

    init {
        viewModelScope.launch {
            // `onStart` emits once, so the cart loads on collection before any refresh event. An
            // error ends this collection, and `uiState` keeps its last value.
            cartInteractor.refreshEvents
                .onStart { emit(Unit) }
                .transform {
                    emit(cartInteractor.refreshCart())
                }
                .flowOn(Dispatchers.Default)
                .catch { }
                .collect { items ->
                    uiState.value = Resource.Data(items)
                }
        }
        viewModelScope.launch {
            h9.h_2.d(
                cartInteractor
                    .paymentStatusEventDataStore
                    .flow
            )
                .flowOn(Dispatchers.Default)
                .collect { result ->
                    cartInteractor.tryEmitRefresh()
                    // A cart refresh is requested before the result is published. A new
                    // `sessionId` is taken after every payment result.
                    events.value = result
                    sessionId = CoroutineUtils.sessionId()
                }
        }
        refreshCart()
    }

    /**
     * Failures are swallowed. `isRefreshing` is reset on the main dispatcher whether or not the
     * refresh succeeded.
     */
    fun refreshCart() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    cartInteractor.refreshCart()
                } catch (ex: Exception) {
                    // NO-OP
                }
            }
            isRefreshing.value = false
        }
    }

}
