/*
 * Shows one product's detail screen. It builds a view model from the product and tracking data
 * passed in the fragment arguments. It inflates and checks the layout, then sets up the photo
 * pager and the horizontal lists. It attaches the adapters and subscribes to the view model's
 * state streams. Taps, size choices and cart additions go back to the view model and router. The
 * view binding and adapters exist only between onCreateView and onDestroyView, so anything that
 * touches them must run inside that window.
 */
package app.productdetails

import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.Size
import com.melrovio.ua.global.RouterProvider
import com.melrovio.ua.global.customview.scrollingpagerindicator.ScrollingPagerIndicator
import com.melrovio.ua.global.BaseFragment
import app.screens.sizes.SizeSelectionListener
import app.screens.sizes.SizeItem
import app.catalog.SizeSelectListener
import app.ui.decoration.ItemAdapter
import app.ui.decoration.EndlessScrollListener
import app.feedback.FeedbackAdapter
import app.looping.pager.PagerIndicatorBinder
import app.ui.GalleryFragment
import app.navigation.FragmentNavigation
import app.config.ViewMode
import app.config.RegionSettings
import app.config.PageTransformer
import app.config.SnackbarUtils
import androidx.fragment.app.viewModels
import app.cart.ContextUtils.formatPrice as toCurrencyText
import product.ProductDetailViewModel
import product.ProductDetailState
import product.addItemToCart
import app.product.data.ProductDetailRepository
import app.product.data.ProductDetailInteractor
import app.product.data.ProductLinksFactory
import app.checkout.Country
import app.tail.Tail
import databinding.ProductDetailBinding
import app.productdetails.databinding.ErrorContainerBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The two listener interfaces let size pickers report a chosen option id (selectSizeById) or a
 * finished size choice (onSizeSelected) back to this screen.
 */
class ProductDetailFragment : BaseFragment(), SizeSelectionListener, SizeSelectListener {

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! access outside that
     * span throws.
     */
    @JvmField
    var binding: ProductDetailBinding? = null

    /**
     * The adapters and helper are created in onViewCreated and are reached through these public
     * fields rather than through accessors.
     */
    @JvmField
    var photoAdapter: PhotoAdapter? = null
    @JvmField
    var sizeAdapter: FeedbackAdapter? = null
    @JvmField
    var parametersHelper: ParametersHelper? = null
    @JvmField
    var colorAdapter: FeedbackAdapter? = null
    @JvmField
    var similarAdapter: ItemAdapter? = null
    @JvmField
    var feedbackAdapter: ItemAdapter? = null
    @JvmField
    var feedbackPhotoAdapter: FeedbackAdapter? = null

    /**
     * The factory lambda runs once, when viewModel is first read; here that happens in
     * onCreateView, so arguments and parentFragment must already be set by then.
     */
    val viewModel by viewModels<ProductDetailViewModel> {
        // Missing arguments fall back to an empty Product and Tail instead of failing.
        val product = arguments?.getParcelable<Product>("DATA_PRODUCT") ?: Product()
        val analytics = arguments?.getParcelable<Tail>("DATA_ANALYTICS") ?: Tail()
        // The cast throws if there is no parent fragment or it is not a RouterProvider.
        val router = (parentFragment as RouterProvider).getRouter()
        val applicationComponent = App.getAppComponent()
        // Every collaborator comes from the application component, except the interactor, which is
        // assembled here and bound to the current region's country and currency.
        ProductDetailState(
            product,
            analytics,
            RegionSettings.country,
            ProductDetailInteractor(
                ProductDetailRepository(
                    applicationComponent.getHttpClient(),
                    applicationComponent.getMoshi(),
                    applicationComponent.getProductDataSource()
                ),
                applicationComponent.getRemoteConfigurationDataSource(),
                ProductLinksFactory(RegionSettings.country.currency),
                applicationComponent.getFavoritesInteractor(),
                applicationComponent.getFeedbackInteractor()
            ),
            applicationComponent.getCartInteractor(),
            applicationComponent.recentlyViewedInteractor.value,
            router,
            applicationComponent.getTracker()
        )
    }

    /**
     * The list is copied into an ArrayList because Bundle.putParcelableArrayList accepts only that
     * type; the position chooses which item the gallery opens on.
     */
    fun showGallery(list: List<Parcelable>, currentPosition: Int) {
        val media = ArrayList(list)
        val galleryFragment = GalleryFragment()
        galleryFragment.arguments = Bundle().apply {
            putParcelableArrayList("arg_list_of_media", media)
            putInt("arg_initially_checked_item_index", currentPosition)
            putBoolean("arg_force_rotation", false)
        }
        FragmentNavigation.show(this, galleryFragment, "GalleryFragment")
    }

    /**
     * Can be called again after favorites change: it re-reads the id set and swaps the icon. The
     * id is compared as a string, so the set must hold ids in the same text form as
     * product.id.toString().
     */
    fun updateFavoriteButton() {
        viewModel.apply {
            val isFavorite = interactor.favoritesInteractor.favoriteIds.contains(product.id.toString())
            val icon = if (isFavorite) {
                R.drawable.ic_favorite
            } else {
                R.drawable.ic_favorite_border
            }
            binding!!.btnFavorite.apply {
                // The button is shown only for a positive price. A price of 0 hides it, and the
                // share button follows the same rule.
                visibility = if (viewModel.product.price > 0) View.VISIBLE else View.GONE
                setIconResource(icon)
                // A new listener replaces the old one on every call, so repeated calls do not
                // stack handlers.
                setOnClickListener(ActionClickListener(this@ProductDetailFragment, 5))
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = layoutInflater.inflate(R.layout.fragment_product_detail, viewGroup, false)

        // Finds a required child of the inflated layout or fails naming the missing id
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup fails fast with the resource name, so a layout that lacks one of these ids
        // crashes here and not later with a null view.
        val btnBack = requireChild<MaterialButton>(R.id.btnBack)
        val btnCart = requireChild<MaterialButton>(R.id.btnCart)
        val btnFavorite = requireChild<MaterialButton>(R.id.btnFavorite)
        val btnShare = requireChild<MaterialButton>(R.id.btnShare)
        val buttonsContainer = requireChild<LinearLayout>(R.id.buttonsContainer)
        val container = requireChild<ConstraintLayout>(R.id.container)
        val containerParameters = requireChild<LinearLayout>(R.id.containerParameters)
        val cvProduct = requireChild<CoordinatorLayout>(R.id.cvProduct)
        val errorContainer = ErrorContainerBinding.bind(requireChild(R.id.errorContainer))
        val indicator = requireChild<ScrollingPagerIndicator>(R.id.indicator)
        val indicatorContainer = requireChild<FrameLayout>(R.id.indicatorContainer)
        val nestedScrollView = requireChild<NestedScrollView>(R.id.nestedScrollView)
        val progress = requireChild<ProgressBar>(R.id.progress)
        val rateBar = requireChild<RatingBar>(R.id.rateBar)
        val rvColors = requireChild<RecyclerView>(R.id.rvColors)
        val rvFeedback = requireChild<RecyclerView>(R.id.rvFeedback)
        val rvFeedbackPhotos = requireChild<RecyclerView>(R.id.rvFeedbackPhotos)
        val rvSimilarProducts = requireChild<RecyclerView>(R.id.rvSimilarProducts)
        val rvSize = requireChild<RecyclerView>(R.id.rvSize)
        val tvDescription = requireChild<TextView>(R.id.tvDescription)
        val tvFeedbackLabel = requireChild<TextView>(R.id.tvFeedbackLabel)
        val tvName = requireChild<TextView>(R.id.tvName)
        val tvPrice = requireChild<TextView>(R.id.tvPrice)
        val tvRate = requireChild<TextView>(R.id.tvRate)
        val tvSale = requireChild<TextView>(R.id.tvSale)
        val tvShowFeedback = requireChild<TextView>(R.id.tvShowFeedback)
        val tvSimilarTitle = requireChild<TextView>(R.id.tvSimilarTitle)
        val tvTableSize = requireChild<TextView>(R.id.tvTableSize)
        val tvTableSizeTitle = requireChild<TextView>(R.id.tvTableSizeTitle)
        val vpPhotos = requireChild<ViewPager2>(R.id.vpPhotos)
        // The arguments are positional and must follow the binding constructor's parameter order;
        // swapping two views of the same type would still compile but wire the wrong widgets.
        binding = ProductDetailBinding(
            view as ConstraintLayout,
            btnBack,
            btnCart,
            btnFavorite,
            btnShare,
            buttonsContainer,
            container,
            containerParameters,
            cvProduct,
            errorContainer,
            indicator,
            indicatorContainer,
            nestedScrollView,
            progress,
            rateBar,
            rvColors,
            rvFeedback,
            rvFeedbackPhotos,
            rvSimilarProducts,
            rvSize,
            tvDescription,
            tvFeedbackLabel,
            tvName,
            tvPrice,
            tvRate,
            tvSale,
            tvShowFeedback,
            tvSimilarTitle,
            tvTableSize,
            tvTableSizeTitle,
            vpPhotos
        )
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; the touch
        // listener is attached to that inner view, and the cast depends on it being there.
        with(binding!!.vpPhotos) {
            (getChildAt(0) as RecyclerView).run {
                addOnItemTouchListener(
                    PageTransformer(Ref.FloatRef(), Ref.FloatRef(), 10)
                )
            }
        }
        with(binding!!.rvColors) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }
        with(binding!!.rvSize) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }
        // Paging is driven from here. When scrolling nears the end, loadSimilarProducts is
        // requested, but only while the view model reports more pages and no load already in
        // progress.
        with(binding!!.rvSimilarProducts) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).also {
                addOnScrollListener(object : EndlessScrollListener(it, 10) {
                    override fun isLastPage(): Boolean = !viewModel.hasMorePages
                    override fun isLoading(): Boolean = viewModel.similarLoading
                    override fun loadMoreItems() {
                        viewModel.loadSimilarProducts()
                    }
                })
            }
            setHasFixedSize(true)
        }
        with(binding!!.rvFeedback) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            // The snap helper makes the feedback list settle on one item at a time, like a pager.
            PagerSnapHelper().attachToRecyclerView(this)
        }
        with(binding!!.rvFeedbackPhotos) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }
        with(binding!!.tvPrice) {
            // The flag is OR-ed into the existing ones so other paint flags stay set; the price in
            // this view is always drawn struck through.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // Each ActionClickListener gets the fragment and a distinct integer that selects the
        // action it performs.
        binding!!.tvName.setOnClickListener(ActionClickListener(this, 0))
        with(binding!!.tvTableSize) {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding!!.tvShowFeedback.setOnClickListener(ActionClickListener(this, 1))
        binding!!.errorContainer.root.setOnClickListener(ActionClickListener(this, 2))
        binding!!.btnBack.setOnClickListener(ActionClickListener(this, 3))
        binding!!.btnShare.apply {
            // Uses the same positive-price rule as the favorite button.
            visibility = if (viewModel.product.price > 0) View.VISIBLE else View.GONE
            setOnClickListener(ActionClickListener(this@ProductDetailFragment, 4))
        }
        updateFavoriteButton()
        return binding!!.root
    }

    /**
     * Clearing these references lets the destroyed view tree be collected while the fragment
     * itself stays alive, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        photoAdapter = null
        sizeAdapter = null
        colorAdapter = null
        parametersHelper = null
        similarAdapter = null
        feedbackAdapter = null
    }

    /**
     * The adapters are assigned before the observers are registered, so they already exist when
     * the first state values arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        photoAdapter = PhotoAdapter(ViewMode.Detail).apply {
            binding!!.vpPhotos.adapter = this
            // Links the pager, its adapter and the dot indicator so the indicator follows the page
            // count and the current page.
            PagerIndicatorBinder.attachAdapter(
                binding!!.vpPhotos,
                this,
                binding!!.indicator
            )
        }
        colorAdapter = FeedbackAdapter(ColorSelectHandler(this)).apply {
            binding!!.rvColors.adapter = this
        }
        sizeAdapter = FeedbackAdapter(1).apply {
            listener = SizeClickHandler(this@ProductDetailFragment)
            binding!!.rvSize.adapter = this
        }
        parametersHelper = ParametersHelper(binding!!.containerParameters).apply {
            onValueClick = ProductCodeCopyHandler(this@ProductDetailFragment)
        }
        similarAdapter = ItemAdapter(SimilarItemClickListener(this)).apply {
            binding!!.rvSimilarProducts.adapter = this
        }
        feedbackAdapter = ItemAdapter(RetryClickListener(this)).apply {
            binding!!.rvFeedback.adapter = this
        }
        feedbackPhotoAdapter = FeedbackAdapter(0).apply {
            binding!!.rvFeedbackPhotos.adapter = this
        }
        viewModel.apply {
            // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are not
            // duplicated when the view is recreated. Each stream gets its own observer, marked by
            // a distinct number.
            productState.observe(viewLifecycleOwner, ProductDetailsObserver(this@ProductDetailFragment, 0))
            colorsState.observe(viewLifecycleOwner, ProductDetailsObserver(this@ProductDetailFragment, 1))
            similarProductsPages.observe(viewLifecycleOwner, ProductDetailsObserver(this@ProductDetailFragment, 2))
            messageState.observe(viewLifecycleOwner, ProductDetailsObserver(this@ProductDetailFragment, 3))
            reviewsState.observe(viewLifecycleOwner, ProductDetailsObserver(this@ProductDetailFragment, 4))
        }
    }

    /**
     * Resets the parent's router and always returns true.
     */
    override fun onBackPressed(): Boolean {
        (parentFragment as RouterProvider).getRouter().reset()
        return true
    }

    /**
     * Looks up the size among the adapter's SizeItem rows by optionId. If nothing matches, or
     * there is no adapter, selectedSize becomes null.
     */
    override fun selectSizeById(sizeId: Int) {
        viewModel.selectedSize = sizeAdapter
            ?.items?.filterIsInstance<SizeItem>()
            ?.firstOrNull { sizeItem -> sizeItem.size.optionId == sizeId }
            ?.size
        sizeAdapter?.selectSize(sizeId)
        // Example: with diffPrice set and a matching size whose salePrice is 499, the button shows
        // 499 formatted in the current country's currency. With no match or no sale price, it
        // shows the plain add-to-cart label.
        binding!!.btnCart.text = viewModel.run {
            val salePrice = selectedSize?.salePrice
            if (product.diffPrice && salePrice != null) {
                toCurrencyText(salePrice, currentCountry.currency)
            } else {
                App.context.getString(R.string.addToCart)
            }
        }
    }

    /**
     * The add runs on the IO dispatcher in viewModelScope, so it continues even if the view is
     * destroyed. The snackbar is shown right away and does not wait for the add to finish.
     */
    fun addToCart(size: Size, tail: Tail) {
        viewModel.run {
            viewModelScope.launch(Dispatchers.IO) {
                addItemToCart(size, tail)
            }
        }
        SnackbarUtils.showSnackbar(binding!!.cvProduct, R.string.didAddToCart)
    }

    /**
     * Only the size and tail are used; the product argument is ignored because the view model
     * already holds the product.
     */
    override fun onSizeSelected(product: Product, size: Size, tail: Tail) {
        addToCart(size, tail)
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
