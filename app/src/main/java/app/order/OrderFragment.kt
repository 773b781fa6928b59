/*
 * Shows one order: the toolbar title carries the order's date and time, and a list shows the
 * order's rows. Views come from the binding, which exists only between onCreateView and
 * onDestroyView. The view model is built from the "DATA_ORDER" argument and the parent fragment's
 * router. onViewCreated feeds the view model's shipmentsLiveData into the list through
 * ObserverDispatcher. The swipe-to-refresh and toolbar actions are handed to listener objects that
 * receive this fragment.
 */
package app.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.de.R
import com.melrovio.de.databinding.FragmentOrderBinding
import com.melrovio.ua.App
import com.melrovio.ua.data.OrderModel
import com.melrovio.ua.global.BaseFragment
import com.melrovio.ua.global.RouterProvider
import app.catalog2.ArgFragmentFactory
import app.config.DimensionCache
import app.config.LazyUtilKt.lazyNone
import app.categories.viewmodel.ViewModelFactory
import app.feedback.ObserverDispatcher
import app.ui.ClickListener
import app.ui.CartRefreshListener
import app.ui.decoration.DividerItemDecoration
import app.ui.decoration.ItemAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderFragment : BaseFragment() {

    @JvmField
    internal var binding: FragmentOrderBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderBinding.inflate(inflater, container, false)

        with(viewModel) {
            // Both strings come from the same millisecond value in orderModel.date: one as
            // day.month.year and one as 24-hour hour:minute, using the device locale.
            val date = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(orderModel.date))
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(orderModel.date))
            binding?.toolbar?.title =
            "${App.context.getString(R.string.order)} $date, $time"
        }

        with(binding!!.toolbar) {
            setOnMenuItemClickListener(ArgFragmentFactory(this, this@OrderFragment))
            setNavigationOnClickListener(ClickListener(this@OrderFragment))
        }

        with(binding!!.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // The adapter is a lazy field of the fragment, not of the view, so one instance is
            // reused each time the view is recreated.
            adapter = this@OrderFragment.adapter.value
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    RecyclerView.VERTICAL,
                    DimensionCache.instance.cachedPixels(16)
                )
            )
        }


        binding?.swipeRefreshLayout?.setOnRefreshListener(CartRefreshListener(this))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter keeps the longer-lived adapter from holding a reference to the
        // destroyed RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to the view's lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.shipmentsLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onBackPressed(): Boolean {
        (parentFragment as RouterProvider).router.reset()
        return true
    }

    /**
     * Returns false only when it had to jump. For example, if the first fully visible item is at
     * position 3, the list jumps to position 0, the app bar expands without animation, and the
     * method returns false. If the list is already at the top or has no view, it returns true.
     */
    override fun scrollToTop(): Boolean {
        var scrolled = true
        val recView = binding?.recyclerView
        val appBar = binding?.appBarLayout
        if (recView != null && appBar != null) {
            val layoutManager = recView.layoutManager
            // Stopping any fling first keeps the list from moving on after the jump.
            recView.stopScroll()
            if (layoutManager is LinearLayoutManager && layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                recView.scrollToPosition(0)
                appBar.setExpanded(true, false)
                scrolled = false
            }
        }
        return scrolled
    }

    @JvmField
    val adapter = lazyNone { ItemAdapter(OrderItemsSource(this)) }

    internal val viewModel: OrderViewModel by viewModels {
        // A missing argument falls back to a default OrderModel rather than failing.
        val order = arguments?.getParcelable<OrderModel>("DATA_ORDER") ?: OrderModel()
        ViewModelFactory(order, (parentFragment as RouterProvider).router, App.appComponent.getOrderInteractor())
    }


    companion object {

        const val DEFAULT_INDEX = 0
    }
}
