/*
 * Holds the state of one payment screen: the payment id, checkout data, country and interactor, a
 * state LiveData that starts at Loading, and a single-event stream. On creation it starts
 * listening to payment status events for its own payment id and launches LoadPaymentCoroutine,
 * whose polling calls back into handleOrderStatus and handlePaymentError. Those handlers save or
 * remove cards in their own coroutines on viewModelScope, so all launched work is cancelled with
 * the view model.
 */
package app.payment2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutData
import app.checkout.Country
import app.checkout.PaymentResult
import app.checkout.Resource
import app.config.LazyUtilKt.lazyNone
import app.livedata.SingleEventLiveData
import app.payment3.PaymentInteractor
import com.melrovio.ua.data.OrderStatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PaymentViewModel(
    @JvmField
    val paymentId: String,
    @JvmField
    val checkoutData: CheckoutData,
    val currentCountry: Country,
    @JvmField
    val paymentInteractor: PaymentInteractor
) : ViewModel() {

    /**
     * Moves from Loading to Data carrying an auth URL, or to Error when the load steps or the
     * final poll fail.
     */
    @JvmField
    val state = MutableLiveData<Resource<String>>(Resource.Loading)

    val events = SingleEventLiveData<Unit>()
    /**
     * Built only on first access; its handler keeps a reference to this view model.
     */
    val lazyCompletionUrl = lazyNone {
        PaymentWebViewClient("https://shop.example/completed/", UrlHandler(this) as (String) -> Unit)
    }

    init {
        StatusFilterFlow(paymentInteractor.paymentRepository.paymentStatusEventDataStore.events.asSharedFlow(), this).onEach { e ->
            when (e) {
                is PaymentResult.Succeed -> {}
                is PaymentResult.Cancelled -> {}
                is PaymentResult.Failed -> {
                    // When the failure reason is the expiry text, the checkout's saved card is
                    // removed in a separate coroutine, but only if cardId is set.
                    if (e.failReason == "payment data are expired") {
                        checkoutData.payment.cardId?.let {
                            viewModelScope.launch {
                                RemoveCardCoroutine(this@PaymentViewModel, it).invoke()
                            }
                        }
                    }
                }
            }
            // Every result that passes the filter, whatever its kind, fires one event with a null
            // value.
            events.value = null
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            LoadPaymentCoroutine(this@PaymentViewModel).invoke(this)
        }
    }

    fun handlePaymentError(errorString: String) {
        // Same expiry check as the status listener, applied here to errors reported by polling.
        if (errorString == "payment data are expired") {
            checkoutData.payment.cardId?.let {
                viewModelScope.launch {
                    RemoveCardCoroutine(this@PaymentViewModel, it).invoke()
                }
            }
        }
        // Reports the failure under this payment id, and then the status check is enqueued.
        paymentInteractor.paymentRepository.postPaymentStatusEvent(PaymentResult.Failed(paymentId, errorString))
        paymentInteractor.enqueueWork()
    }

    fun handleOrderStatus(status: OrderStatusResponse) {
        // A card with an empty id is not saved.
        if (status.card != null && status.card.id.isNotEmpty()) {
            viewModelScope.launch {
                SaveCardCoroutine(this@PaymentViewModel, status.card).invoke()
            }
        }
        // A null or empty authURL counts as absent: instead of publishing a URL, the checkout is
        // tracked and work is enqueued.
        if (status.authURL != null && status.authURL.isNotEmpty()) {
            state.value = Resource.Data(status.authURL)
        } else {
            paymentInteractor.trackCheckout(checkoutData, paymentId)
            paymentInteractor.enqueueWork()
        }
    }

    /**
     * Back on the payment screen: publishes Cancelled for this payment and enqueues the status
     * check.
     */
    fun cancelPaymentCoroutine() {
        viewModelScope.launch(block = CancelPaymentCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    class PaymentViewModelFactory(
        private val paymentId: String,
        private val checkoutData: CheckoutData,
        private val currentCountry: Country,
        private val paymentInteractor: PaymentInteractor
    ) : ViewModelProvider.Factory {
        /**
         * Returns a new PaymentViewModel built from the stored arguments for any requested class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PaymentViewModel(paymentId, checkoutData, currentCountry, paymentInteractor) as T
        }
    }

    // Passes on only the results that belong to this view model's payment
    class StatusFilterFlow(private val wrapped: Flow<PaymentResult>, private val viewModel: PaymentViewModel) :
        Flow<PaymentResult> {
        /**
         * Every upstream value passes through StatusFilterCollector before it can reach the
         * downstream collector.
         */
        override suspend fun collect(collector: FlowCollector<PaymentResult>) {
            wrapped.collect(StatusFilterCollector(collector, viewModel))
        }

        class StatusFilterCollector(
            private val wrapped: FlowCollector<PaymentResult>,
            private val viewModel: PaymentViewModel
        ) : FlowCollector<PaymentResult> {
            override suspend fun emit(value: PaymentResult) {
                if (value.paymentId == viewModel.paymentId) {
                    wrapped.emit(value)
                }
            }
        }
    }
}
