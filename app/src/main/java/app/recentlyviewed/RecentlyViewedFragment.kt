/*
 * Shows recently viewed products in a two-column grid, with a progress bar and an empty state that
 * sends the user to the categories tab. The view model is built from the parent fragment's router
 * and the app component's interactors, so this fragment must sit inside a RouterProvider parent.
 * The items LiveData drives the progress bar, the empty container and the adapter's list. Choosing
 * a size on a product card adds it to the cart through the view model and then shows a snackbar.
 */
package app.recentlyviewed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.catalog.ProductAdapter
import app.catalog.SizeSelectListener
import app.checkout.Resource
import app.config.DimensionCache
import app.config.SnackbarUtils
import app.config.lazyNone
import app.databinding.RecentlyViewedBinding
import com.melrovio.ua.global.BaseFragment
import com.melrovio.ua.global.RouterProvider
import app.screens.main.MainTab
import app.tail.Tail
import androidx.core.view.isVisible
import app.ui.decoration.DividerItemDecoration
import com.melrovio.ua.App
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.Size
import com.melrovio.de.R

class RecentlyViewedFragment : BaseFragment(),
        SizeSelectListener {

    val viewModel: RecentlyViewedViewModel by viewModels {
        // The cast fails with an exception if the parent is missing or is not a RouterProvider. It
        // runs on the first access of viewModel, not when the fragment is created.
        val router = (parentFragment as RouterProvider).router
        val appComponent = App.appComponent

        RecentlyViewedViewModel.Factory(
                router,
                appComponent.recentlyViewedInteractor.value,
                appComponent.getFavoritesInteractor(),
                appComponent.getCartInteractor(),
                appComponent.getTabEmitter()
        )
    }

    private var _binding: RecentlyViewedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window, _binding is null and
     * the !! throws.
     */
    val binding get() = _binding!!
    /**
     * The adapter lives as long as the fragment, not the view, which is why onDestroyView detaches
     * it from the RecyclerView before the binding is dropped.
     */
    val adapter by lazyNone { createAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RecentlyViewedBinding.inflate(inflater, container, false)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.recyclerView.run {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@RecentlyViewedFragment.adapter
            setHasFixedSize(true)

            addItemDecoration(DividerItemDecoration(
                    context,
                    1,
                    DimensionCache.dpToPx(4)
            ))
        }

        binding.errorContainer.errorText.setText(R.string.sorryNoData)
        binding.errorContainer.errorButton.run {
            setText(R.string.goToShop)
            setOnClickListener {
                // The empty-state button switches the main screen to the categories tab instead of
                // navigating inside this fragment's router.
                viewModel.tabNavigator.emitTab(MainTab.CATEGORIES)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.recyclerView?.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.items.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Loading -> {
                    binding.progress.visibility = View.VISIBLE
                }
                is Resource.Data -> {
                    binding.progress.visibility = View.GONE
                    // The error container doubles as the empty state. It is shown only when a
                    // loaded list has no items.
                    binding.errorContainer.errorContainer.isVisible = it.value.isEmpty()
                    adapter.submitList(it.value)
                }
                is Resource.Failure -> {
                    // Failure only hides the progress bar; the list and the error container keep
                    // whatever the last Data set.
                    binding.progress.visibility = View.GONE
                }
                else -> {}
            }
        })
    }

    private fun createAdapter(): ProductAdapter {
        return ProductAdapter().apply {
            listener = ProductCardCallbacks(this@RecentlyViewedFragment, this)
        }
    }

    override fun onSizeSelected(product: Product?, size: Size, tail: Tail?) {
        // A null product or tail from the caller throws here, before anything is added to the
        // cart.
        viewModel.addItemToCart(product!!, size, tail!!)

        SnackbarUtils.showSnackbar(binding.root, R.string.didAddToCart)
    }

    companion object {
        const val defaultPosition = 0
    }

    override fun onBackPressed(): Boolean {
        (parentFragment as RouterProvider).router.reset()
        return true
    }
}
