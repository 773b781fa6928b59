/*
 * Shows the favourites grid and keeps one adapter for the fragment's whole life, attaching it to
 * each new view. The view model comes from app-wide interactors and the parent fragment's router.
 * Its item and add-to-cart streams are observed only while the view exists. Choosing a size in a
 * product card reaches onSizeSelected, which adds the item to the cart and shows a snackbar.
 */
package app.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.catalog.ProductAdapter
import app.catalog.SizeSelectListener
import app.config.DimensionCache
import app.config.SnackbarUtils
import app.screens.main.MainTab
import app.tail.Tail
import app.ui.decoration.DividerItemDecoration
import com.melrovio.de.R
import com.melrovio.de.databinding.FragmentFavoritesBinding
import com.melrovio.ua.App
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.Size
import com.melrovio.ua.global.BaseFragment
import com.melrovio.ua.global.RouterProvider

/**
 * The Favourites tab: a grid of the stored favourites, refreshed by pull-to-refresh, with an empty
 * state whose button switches to the shop tab.
 */
class FavoritesFragment : BaseFragment(), SizeSelectListener {

    /**
     * The parent fragment must implement RouterProvider, or this cast throws when the view model
     * is first created.
     */
    val viewModel: FavoritesViewModel by viewModels {
        val appComponent = App.appComponent
        FavoritesViewModelFactory(
            appComponent.getFavoritesInteractor(),
            (parentFragment as RouterProvider).router,
            appComponent.getTabEmitter(),
            appComponent.getCartInteractor()
        )
    }

    /**
     * Non-null only between onCreateView and onDestroyView; FavoritesStateObserver reads it.
     */
    @JvmField
    var binding: FragmentFavoritesBinding? = null

    /**
     * Kept for the fragment's lifetime, so the list survives view recreation.
     */
    @JvmField
    val adapter: Lazy<ProductAdapter> = lazy {
        // The listener gets both the fragment and the adapter, so card actions can call back into
        // this fragment.
        ProductAdapter().apply { listener = ProductActionListener(this@FavoritesFragment, this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFavoritesBinding.inflate(inflater, container, false)
        this.binding = binding
        with(binding.recyclerView) {
            // Two product cards per row, as on the recently viewed screen.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@FavoritesFragment.adapter.value
            setHasFixedSize(true)
            // DimensionCache converts the spacing once, so each view recreation reuses the cached
            // pixel size.
            addItemDecoration(DividerItemDecoration(context, 1, DimensionCache.instance.cachedPixels(4)))
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.refreshFavorites() }
        binding.errorContainer.errorText.setText(R.string.sorryNoData)
        binding.errorContainer.errorButton.setText(R.string.goToShop)
        binding.errorContainer.errorButton.setOnClickListener {
            viewModel.tabNavigator.emitTab(MainTab.CATEGORIES)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so the old RecyclerView is detached from it here. Then
        // the next view can take the adapter without the old list still holding it.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same observer class serves both streams with a different second argument. It is tied
        // to viewLifecycleOwner, so it stops when the view is destroyed and reads binding only
        // while it is set.
        viewModel.items.observe(viewLifecycleOwner, FavoritesStateObserver(this, 0))
        viewModel.addedEvents.observe(viewLifecycleOwner, FavoritesStateObserver(this, 1))
    }

    fun addToCart(product: Product, size: Size, tail: Tail) {
        viewModel.addItemToCart(product, size, tail)
        // binding!! throws if this runs after onDestroyView.
        SnackbarUtils.showSnackbar(binding!!.root, R.string.didAddToCart)
    }

    override fun onSizeSelected(product: Product, size: Size, tail: Tail) {
        addToCart(product, size, tail)
    }
}
