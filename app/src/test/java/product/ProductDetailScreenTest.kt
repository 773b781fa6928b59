package product

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.ArgFragmentFactory
import app.checkout.Resource
import app.payment2.Payments
import app.productdetails.ProductDetailFragment
import app.screens.sizes.SizesDialog
import app.tail.Tail
import app.util.NavigateToWebCommand
import com.melrovio.ua.App
import com.melrovio.ua.data.Product
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import scrc.TabHost

/** The product screen as a list opens it (ArgFragmentFactory(product, tail)), against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProductDetailScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = stubs.StubServer.start()
    }

    private fun open(product: Product): ProductDetailFragment {
        val host = TabHost.start()
        host.router.navigate(NavigateToWebCommand(null, ArgFragmentFactory(product, Tail())))
        val screen = host.shown() as ProductDetailFragment
        Payments.await("the product") { screen.viewModel.productState.value !is Resource.Loading }
        return screen
    }

    /** P3, P4, P15, P16, P17: a product known by id only loads its card, colours, first similar page, reviews; it is recorded as viewed. */
    @Test
    fun productLoadsWithColoursSimilarPageAndReviews() {
        val screen = open(Product(id = 30610011))
        val vm = screen.viewModel
        val model = (vm.productState.value as Resource.Data).value
        assertEquals("GUESS Linen summer dress", model.name)
        assertEquals("Product code", model.detailParameters[0].name)
        assertTrue(model.detailParameters[0].important)
        assertEquals(listOf("XS", "S", "M", "L"), model.displaySizes.map { it.size.name })
        assertEquals(4, screen.sizeAdapter!!.itemCount)
        Payments.await("the colours") { vm.similarProductsState.value != null }
        assertEquals(listOf(30610011, 30610012), vm.similarProductsState.value!!.map { it.product.id })
        assertEquals(2, screen.colorAdapter!!.itemCount)
        Payments.await("the similar page") { !vm.similarProductsPages.value.isNullOrEmpty() }
        assertEquals(View.VISIBLE, screen.binding!!.rvSimilarProducts.visibility)
        Payments.await("the reviews") { vm.reviewsState.value != null }
        assertEquals(vm.reviewsState.value!!.items.size, screen.feedbackAdapter!!.itemCount)
        Payments.await("the recently viewed entry") {
            App.appComponent.getLocalStorage().loadRecentlyViewed().any { it.id == 30610011 }
        }
    }

    /** P6, P7, P8, P9: a size picked in the size table prices the cart button and goes to the cart; the heart stores the favourite. */
    @Test
    fun sizeTableSizeGoesToTheCartAndTheHeartStoresTheFavourite() {
        val screen = open(Product(id = 30610011))
        screen.binding!!.tvTableSize.performClick()
        screen.childFragmentManager.executePendingTransactions()
        val dialog = screen.childFragmentManager.findFragmentByTag("SizeTableFragment") as SizesDialog
        TabHost.idle()
        val table = dialog.requireView() as RecyclerView
        table.measure(0, 0); table.layout(0, 0, 1080, 1920)
        table.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(306100112, screen.viewModel.selectedSize!!.optionId)
        screen.binding!!.btnCart.performClick()
        Payments.await("the cart entry") {
            runBlocking { App.appComponent.getCartInteractor().getProducts() }.any { it.size.optionId == 306100112 }
        }
        val wasFavourite = "30610011" in App.appComponent.getFavoritesInteractor().favoriteIds
        screen.binding!!.btnFavorite.performClick()
        Payments.await("the favourite toggled") { ("30610011" in App.appComponent.getFavoritesInteractor().favoriteIds) != wasFavourite }
    }

    /** P3 error path: nothing known and the product missing on the server shows the error box. */
    @Test
    fun unknownProductShowsTheError() {
        val screen = open(Product(id = 1))
        assertTrue(screen.viewModel.productState.value is Resource.Failure)
        assertEquals(View.VISIBLE, screen.binding!!.errorContainer.root.visibility)
    }
}
