/*
 * Shows the cart as a RecyclerView list with pull-to-refresh and an empty-state button, and routes
 * every adapter callback to a handler object built around this fragment. The view model comes from
 * a factory fed by the app component and the parent fragment's router, and its four LiveData
 * streams are observed with the view lifecycle, so observation ends with each destroyed view. The
 * binding is non-null only between onCreateView and onDestroyView. The cart reloads on swipe and
 * whenever the fragment is unhidden.
 */
package app.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrovio.de.R
import com.melrovio.de.databinding.FragmentCartBinding
import com.melrovio.ua.App
import com.melrovio.ua.global.BaseFragment
import com.melrovio.ua.global.RouterProvider
import app.config.LazyUtilKt.lazyNone
import androidx.fragment.app.viewModels
import app.config.RegionSettings
import app.config.CartScrollListener
import app.ui.ClickListener
import app.screens.main.MainTab
import app.ui.decoration.DividerItemDecoration
import app.cart.address.DeliveryScreen

class CartFragment : BaseFragment() {

    /**
     * Created on first access and kept for the fragment's whole life, so one adapter instance
     * outlives each recreated view; each callback is a separate object holding a reference to this
     * fragment.
     */
    val adapter by lazyNone {
        DeliveryScreen().apply {
            onPositionChange = SaveCardDetailsAction(this@CartFragment) as (Int, Int) -> Unit
            onRangeChanged = UpdateQuantityAction(this@CartFragment) as (Int, Int, Int, Int) -> Unit
            onSelectionChanged = RemoveItemDialogAction(this@CartFragment) as (Int, Int, Int) -> Unit
            onIndexSelected = ItemClickAction(this@CartFragment) as (Int) -> Unit
            onTextChanged = RemoveDeliveryAction(this@CartFragment) as (String) -> Unit
            onStateChange = ValidateCheckoutAction(this@CartFragment) as (CheckoutData) -> Unit
            onSubmit = SubmitCheckoutAction(this@CartFragment) as (CheckoutData) -> Unit
            onItemClick = CardRemoveDialogHandler(this@CartFragment)
            onRefresh = DeliveryTermsHandler(this@CartFragment)
            onDismiss = TermsAndConditionsAction(this@CartFragment) as () -> Unit
        }
    }
    /**
     * The factory lambda runs only on the first read of viewModel, and throws there unless the
     * parent fragment implements RouterProvider.
     */
    val viewModel by viewModels<CartViewModel> {
        val router = (parentFragment as RouterProvider).router
        val appComponent = App.appComponent
        CartViewModelFactory(
            appComponent.getCartInteractor(),
            router,
            appComponent.getTabEmitter(),
            RegionSettings.country,
            appComponent.phoneNumberUtils.value
        )
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so any access outside that window sees
     * null.
     */
    @JvmField
    var binding: FragmentCartBinding? = null

    companion object {

        /**
         * Adapter position that scrollToTop jumps to.
         */
        const val DEFAULT_VALUE = 0
    }

    fun scrollTo(position: Int) {
        // The !! throws if called while no view exists; posting defers the scroll to a later pass
        // of the view's message queue instead of running it at once.
        with(binding!!.recyclerView) {
            post(ScrollToPositionRunnable(this, position))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val cartView = inflater.inflate(R.layout.fragment_cart, container, false)
        binding = FragmentCartBinding.bind(cartView).apply {
            with(cartSwipeToRefresh) { setOnRefreshListener { viewModel.refreshCart() } }
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@CartFragment.adapter
                // Tells RecyclerView its own size does not depend on the adapter's contents, so
                // content changes skip a full relayout of the list.
                setHasFixedSize(true)
                addItemDecoration(DividerItemDecoration(context, 1, 0))
                // Clearing first guarantees exactly one CartScrollListener on this RecyclerView.
                clearOnScrollListeners()
                addOnScrollListener(CartScrollListener(this))
            }
            with(errorContainer) {
                message.setText(R.string.cartIsEmpty)
                with(button) {
                    setText(R.string.goToShop)
                    // The empty-state button leaves this screen by switching the main tab to
                    // categories through the view model's tab emitter.
                    setOnClickListener(ClickListener { viewModel.tabNavigator.emitTab(MainTab.CATEGORIES) })
                }
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter unregisters the RecyclerView from it, so the long-lived adapter
        // does not keep the destroyed view tree alive.
        binding?.recyclerView?.adapter = null
        // Dropping the binding releases the destroyed views; afterwards scrollToTop returns true
        // and scrollTo throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All four streams share one observer class, told apart only by the integer argument 0 to
        // 3.
        viewModel.uiState.observe(viewLifecycleOwner, CartObserver(this, 0))
        viewModel.validationErrors.observe(viewLifecycleOwner, CartObserver(this, 1))
        viewModel.isRefreshing.observe(viewLifecycleOwner, CartObserver(this, 2))
        viewModel.events.observe(viewLifecycleOwner, CartObserver(this, 3))
    }

    /**
     * Returns false when the tab reselection is used to jump to the top; true when there is no
     * view, the layout manager is not linear, or the list is already at the top.
     */
    override fun scrollToTop(): Boolean {
        val recyclerView = binding?.recyclerView ?: return true
        val appBarLayout = binding?.appBarLayout ?: return true

        val layoutManager = recyclerView.layoutManager
        recyclerView.stopScroll()

        return if (layoutManager is LinearLayoutManager) {
            // Example: if item 5 is the first fully visible item, the list jumps to 0, the app bar
            // expands without animation and false is returned; position 0, or -1 when no item is
            // fully visible, returns true.
            val currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (currentPosition > 0) {
                recyclerView.scrollToPosition(DEFAULT_VALUE)
                appBarLayout.setExpanded(true, false)
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The cart reloads every time the fragment becomes visible to the user (its tab is shown
        // again; the tab container hands its onHiddenChanged on to this screen).
        if (!hidden) viewModel.refreshCart()
    }
}
