/*
 * Shows the payment page in a web view, with a view model built from a payment id and cart data
 * taken from the fragment arguments. Two PaymentObserver instances watch the view model. One uses
 * its state to drive the progress bar and the loaded URL. The other sends the parent back to the
 * cart on any event. Pressing back only cancels the payment coroutine in the view model and
 * reports the press as handled.
 */
package app.payment2

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.UUID
import app.checkout.CheckoutData
import app.config.RegionSettings
import androidx.fragment.app.viewModels
import app.home.HomeListFactory
import app.payment3.PaymentInteractor
import app.ui.ClickListener
import com.melrovio.de.databinding.FragmentPaymentBinding
import com.melrovio.ua.App
import com.melrovio.ua.global.BaseFragment

class PaymentFragment : BaseFragment() {

    /**
     * Internal so PaymentObserver can reach the views; it is null from onDestroyView until the
     * next onCreateView, so the observers' !! accesses depend on lifecycle-bound observation.
     */
    internal var binding: FragmentPaymentBinding? = null

    private val viewModel: PaymentViewModel by viewModels { createPaymentViewModelFactory() }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentBinding.inflate(inflater, container, false).also { binding ->

            binding.toolbar.setNavigationOnClickListener(ClickListener(this))

            binding.webView.apply {

                // The client comes from the view model's lazy value; its page-finished callback
                // reads the fragment's binding field, so after onDestroyView it does nothing
                // instead of touching a dead view.
                webViewClient = viewModel.lazyCompletionUrl.value.apply {
                    pageFinishedCallback = {
                        this@PaymentFragment.binding?.progressBar?.visibility = View.GONE
                    }
                }

                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    setAppCacheEnabled(true)
                }
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Index 0 selects the observer branch that reads values as Resource; DEFAULT_INDEX + 1 (1)
        // falls into its else branch, so every event value, including null, routes to the cart.
        viewModel.state.observe(viewLifecycleOwner, PaymentObserver(this, DEFAULT_INDEX))
        viewModel.events.observe(viewLifecycleOwner, PaymentObserver(this, DEFAULT_INDEX + 1))
    }

    override fun onBackPressed(): Boolean {
        viewModel.cancelPaymentCoroutine()

        return true
    }

    /**
     * A missing PAYMENT_ID becomes a fresh random UUID string and missing DATA_CART becomes a
     * default CheckoutData, so the view model can always be created.
     */
    private inline fun createPaymentViewModelFactory() = PaymentViewModel.PaymentViewModelFactory(
        arguments?.getString("PAYMENT_ID") ?: UUID.randomUUID().toString(),
        arguments?.getParcelable("DATA_CART") ?: CheckoutData(),
        currentCountry = RegionSettings.country,
        paymentInteractor = PaymentInteractor(
            App.appComponent.paymentRepository.value,
            HomeListFactory(5),
            App.appComponent.resultScheduler.value,
            App.appComponent.cardRepository.value,
            remoteConfigurationDataSource = App.appComponent.getRemoteConfigurationDataSource(),
            analytics = App.appComponent.getTracker()
        )
    )

    companion object {
        // Must stay 0 to match the state branch in PaymentObserver.
        internal const val DEFAULT_INDEX = 0
    }
}
