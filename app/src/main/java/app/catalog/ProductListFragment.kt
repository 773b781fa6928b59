/*
 * Shows a searchable, paged product grid for one category, with a ViewModel built on first use
 * from the fragment arguments, the parent's router and app-wide components. onCreateView inflates
 * the binding and wires the search field, the toolbar buttons, the endless-scroll grid and the
 * suggestion callbacks. onViewCreated then observes four ViewModel streams through
 * CatalogObserver. The view binding lives only between onCreateView and onDestroyView. Search mode
 * starts when the search field gains focus and ends through closeSearch or a back press.
 */
package app.catalog

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrovio.de.R
import com.melrovio.de.databinding.ErrorContainerBinding
import com.melrovio.de.databinding.FragmentProductListBinding
import com.melrovio.ua.App
import com.melrovio.ua.data.Category
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.Size
import com.melrovio.ua.global.BaseFragment
import com.melrovio.ua.global.RouterProvider
import app.cart.ContextUtils
import app.cart.address.MultiClickListener
import app.config.DimensionCache
import app.config.RegionSettings
import app.config.SnackbarUtils
import app.config.LazyUtilKt.lazyNone
import app.util.hideKeyboard
import app.livedata.ConnectivityLiveData
import app.order.ItemBuilder
import app.productlist.ProductListInteractor
import app.productlist.ProductListRepository
import app.productlist.viewmodel.ProductListViewModel
import app.productlist.viewmodel.ProductListViewModelFactory
import app.suggest.SuggestType
import app.tail.Tail
import app.tail.copy
import app.tail.TailLocation
import app.ui.decoration.DividerItemDecoration
import app.ui.decoration.EndlessScrollListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class ProductListFragment : BaseFragment(), SizeSelectListener {
    private var _binding: FragmentProductListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why scrollToTop reads
     * _binding instead.
     */
    val binding get() = _binding!!

    @JvmField
    var liveData: ConnectivityLiveData? = null

    /**
     * Detaches the connectivity observers registered for the view lifecycle, then drops the
     * reference so a later call does nothing.
     */
    fun removeObservers() {
        liveData?.run {
            viewLifecycleOwner.let { lifecycleOwner ->
                removeObservers(lifecycleOwner)
            }
        }
        liveData = null
    }

    /**
     * Runs on the first access to viewModel. A missing category argument falls back to an
     * empty-named category with a null id, and missing analytics fall back to a default Tail. The
     * parent fragment must implement RouterProvider, or the cast throws ClassCastException.
     */
    val viewModel: ProductListViewModel by viewModels {
        val category = arguments?.getParcelable<Category>(DATA_CATEGORY)
            ?: Category(null, "", null, null, null, null)
        val analytics = arguments?.getParcelable<Tail>(DATA_ANALYTICS) ?: Tail()
        val router = (parentFragment as RouterProvider).router
        val component = App.appComponent
        val httpClient = component.getHttpClient()
        val moshi = component.getMoshi()
        val repository = ProductListRepository(httpClient, moshi)
        val orderInteractor = ItemBuilder(
            RegionSettings.country,
            component.getFavoritesInteractor()
        )
        val searchInteractor = component.suggestInteractor.value
        val interactor = ProductListInteractor(
            repository,
            searchInteractor,
            orderInteractor,
            component.getRemoteConfigurationDataSource()
        )
        val filterInteractor = component.getFilterInteractor()
        val favoriteInteractor = component.getFavoritesInteractor()
        val cartInteractor = component.getCartInteractor()
        ProductListViewModelFactory(
            category,
            analytics,
            interactor,
            router,
            filterInteractor,
            favoriteInteractor,
            cartInteractor
        )
    }

    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Built once per fragment instance, so hideAdult is read from the ViewModel only at that first
     * access; the adapter outlives each view.
     */
    val adapter: ProductAdapter by lazyNone {
        ProductAdapter().also { adapter ->
            adapter.hideAdult = viewModel.isAdult
            adapter.listener = ProductActionHandler(this, adapter)

            adapter.registerAdapterDataObserver(ScrollToTopObserver(this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentProductListBinding.inflate(inflater, container, false)
        this._binding = binding

        // The toolbar and retry buttons share ToolbarClickListener, told apart by the integer
        // passed with each one.
        binding.buttonBack.setOnClickListener(ToolbarClickListener(this, 0))

        val search = binding.searchView
        search.setSearchClickListener { query ->
            if (query.isNotBlank()) {
                val analytics = viewModel.tail.copy(
                    location = TailLocation.SEARCH_TEXT_QUERY,
                    sort = viewModel.getSortType()
                )

                // запрос из 5-8 цифр открывает товар по артикулу
                val pattern = Pattern.compile("[0-9]{5,8}")
                // matches() needs the whole query to be 5 to 8 digits, so "12345" opens product
                // 12345, while "1234" or "12345a" becomes a text search. The nonzero check sends
                // all-zero codes such as "00000" to text search. Eight digits always fit in an
                // Int, so toInt cannot overflow here.
                val isCodeCorrect = pattern.matcher(query).matches()
                if (isCodeCorrect && query.toInt() != 0) {
                    val product = Product(query.toInt())
                    viewModel.openProduct(product, analytics)
                } else {
                    // A text search becomes a category with a null id and the query as its name;
                    // the null-id check further down relies on this to refill the search field.
                    val category = Category(null, query, null, null, null, null)
                    viewModel.navigateToProductListWithSaveHistory(category, analytics)
                }
            }
        }

        // Every text change asks the ViewModel for suggestions.
        search.setSearchViewChangeListener { query ->
            viewModel.getSuggests(query)
        }

        // Only gaining focus is handled here; losing focus does not leave search mode, which
        // closeSearch does.
        search.setFocusChangeListener { hasFocus ->
            if (hasFocus) {
                setSearchMode(true)

                this.binding.suggestView.visibility = View.VISIBLE
            }
        }

        if (viewModel.category.id == null) {
            search.setCurrentInput(viewModel.category.name)
        }

        binding.buttonCancel.setOnClickListener(ToolbarClickListener(this, 1))
        binding.buttonSort.setOnClickListener(ToolbarClickListener(this, 2))

        val filterButton = binding.buttonFilter
        // подсветка кнопки фильтра
        if (viewModel.appliedFilterQuery.isNotEmpty()) {
            filterButton.setColorFilter(
                ContextUtils.getColorCompat(requireContext(), R.color.colorAccent),
                PorterDuff.Mode.SRC_IN
            )
        }
        filterButton.setOnClickListener(ToolbarClickListener(this, 3))

        val recycler = binding.recyclerView

        // Two spans per row; CatalogSpanSizeLookup decides how many spans each position takes.
        gridLayoutManager = GridLayoutManager(context, FULL_WIDTH_SPAN_COUNT)
        gridLayoutManager.spanSizeLookup = CatalogSpanSizeLookup(this, gridLayoutManager)
        recycler.layoutManager = gridLayoutManager
        recycler.adapter = adapter

        val divider = DimensionCache.instance.cachedPixels(4)

        recycler.addItemDecoration(
            DividerItemDecoration(
                recycler.context,
                1,
                divider,
                1
            )
        )

        // ITEMS_IN_LIST is passed as the listener's threshold, and the ViewModel's loading and
        // last-page flags gate each trigger.
        recycler.addOnScrollListener(
            object : EndlessScrollListener(gridLayoutManager, ITEMS_IN_LIST) {
                override fun isLoading() = viewModel.isLoading

                override fun isLastPage() = viewModel.isLastPage

                // isLoading is set before the request, so further scroll events see isLoading() as
                // true and do not request the same page again. The error flag is cleared, and the
                // same category is fetched with reset set to false.
                override fun loadMoreItems() {
                    viewModel.apply {
                        isLoading = true
                        hasError = false
                        getProductList(category, showLoading = false, reset = false)
                    }
                }
            }
        )

        binding.suggestView.apply {
            // A tapped suggestion hides the keyboard and opens its category, with the analytics
            // location taken from the suggestion type. The when has no else branch, so a new
            // SuggestType value will not compile until it is mapped here.
            onClickCallback = { suggest ->
                this.hideKeyboard()

                val category = suggest.category
                val location = when (suggest.type) {
                    SuggestType.POPULAR -> TailLocation.SEARCH_POPULAR
                    SuggestType.RECENT_SEARCH -> TailLocation.SEARCH_RECENT
                    SuggestType.SUGGESTION -> TailLocation.SEARCH_SUGGESTION
                }
                val analytics = Tail(location, null, null, 0, 14)
                viewModel.navigateToProductListWithSaveHistory(category, analytics)
            }

            // The removal runs on Dispatchers.Default in viewModelScope, so it keeps running after
            // the view is gone and stops only when the ViewModel is cleared.
            onRemoveCallback = { suggest ->
                val query = suggest.category.name
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    viewModel.removeQueryFromSearchHistory(query)
                }
            }
        }

        val retryButton = binding.errorContainer.errorButton
        retryButton.setOnClickListener(
            ToolbarClickListener(
                this,
                4
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each observer is bound to viewLifecycleOwner, so it is removed with the view and
        // registered again when the view is recreated. The integer tells CatalogObserver which
        // stream it handles.
        viewModel.productListState.observe(viewLifecycleOwner, CatalogObserver(this, 0))

        viewModel.suggests.observe(viewLifecycleOwner, CatalogObserver(this, 1))

        viewModel.filterActive
            .observe(viewLifecycleOwner, CatalogObserver(this, 2))

        viewModel.adultConfirmRequests
            .observe(viewLifecycleOwner, CatalogObserver(this, 3))
    }

    /**
     * Setting the adapter to null unregisters the RecyclerView from the fragment-scoped adapter
     * before the binding reference is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.recyclerView?.adapter = null
        _binding = null
        removeObservers()
    }

    /**
     * The cart add runs in the background, and the snackbar appears at once, before that work
     * finishes.
     */
    override fun onSizeSelected(
        product: Product,
        size: Size,
        analytics: Tail
    ) {
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.addItemToCart(product, size, analytics)
        }

        SnackbarUtils.showSnackbar(binding.root, R.string.didAddToCart)
    }

    /**
     * Both branches return true, so the back press is always consumed. While suggestions are
     * showing it only closes search; otherwise it pops the parent's back stack.
     */
    override fun onBackPressed(): Boolean {
        if (binding.suggestView.visibility == View.VISIBLE) {
            closeSearch()
        } else {
            parentFragmentManager.popBackStack()
        }

        return true
    }

    private fun setSearchMode(isSearchMode: Boolean) {
        binding.buttonCancel.visibility = if (isSearchMode) View.VISIBLE else View.GONE
        binding.buttonSort.visibility = if (isSearchMode) View.GONE else View.VISIBLE
        binding.buttonFilter.visibility = if (isSearchMode) View.GONE else View.VISIBLE
    }

    /**
     * Clearing focus and hiding suggestions together undo the focus listener's entry into search
     * mode.
     */
    fun closeSearch() {
        this.hideKeyboard()
        binding.searchView.editText.clearFocus()
        setSearchMode(false)
        binding.suggestView.visibility = View.GONE
    }

    /**
     * Returns false when it starts a scroll because the first fully visible item is past position
     * 0. It returns true when the list is already at the top, when there is no view, or when the
     * layout manager is not linear. GridLayoutManager extends LinearLayoutManager, so this grid
     * passes the type check. The app bar expands without animation.
     */
    override fun scrollToTop(): Boolean {
        _binding?.let { binding ->
            val recyclerView = binding.recyclerView
            val appBarLayout = binding.appBarLayout
            val manager = recyclerView.layoutManager
            recyclerView.stopScroll()

            if (manager is LinearLayoutManager) {
                val firstItemPosition = manager.findFirstCompletelyVisibleItemPosition()
                if (firstItemPosition > 0) {
                    recyclerView.smoothScrollToPosition(DEFAULT_INDEX)
                    appBarLayout.setExpanded(true, false)
                    return false
                }
            }
        }

        return true
    }

    companion object {
        const val DEFAULT_INDEX = 0

        private const val FULL_WIDTH_SPAN_COUNT = 2
        /**
         * The scroll threshold handed to EndlessScrollListener.
         */
        private const val ITEMS_IN_LIST = 20
        private const val DATA_CATEGORY = "DATA_CATEGORY"
        private const val DATA_ANALYTICS = "DATA_ANALYTICS"
    }
}
