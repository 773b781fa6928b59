package app.productlist

import android.os.Looper
import app.catalog.CatalogItem
import app.catalog2.SortOrder
import app.checkout.Resource
import app.config.RegionSettings
import app.holder.Router
import app.order.ItemBuilder
import app.productlist.viewmodel.ProductListState
import app.productlist.viewmodel.ProductListViewModel
import app.productlist.viewmodel.ProductListViewModelFactory
import app.tail.Tail
import com.melrovio.ua.App
import com.melrovio.ua.data.Category
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The product list (P1–P4) through its view model, built as the fragment builds it, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProductListViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = stubs.StubServer.start()
    }

    private fun viewModel(category: Category): ProductListViewModel = App.appComponent.let { c ->
        val interactor = ProductListInteractor(ProductListRepository(c.getHttpClient(), c.getMoshi()), c.suggestInteractor.value,
            ItemBuilder(RegionSettings.country, c.getFavoritesInteractor()), c.getRemoteConfigurationDataSource())
        ProductListViewModelFactory(category, Tail(), interactor, Router(), c.getFilterInteractor(), c.getFavoritesInteractor(),
            c.getCartInteractor()).create(ProductListViewModel::class.java)
    }

    /** Waits for the next answer after Loading. */
    private fun ProductListViewModel.settle(): Resource<ProductListState> {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = productListState.value
            if (state != null && state != Resource.Loading && !isLoading) return state
            Thread.sleep(50)
        }
        return productListState.value!!
    }

    private fun Resource<ProductListState>.products() =
        (this as Resource.Data<ProductListState>).value.items.filterIsInstance<CatalogItem.ProductItem>().map { it.product }

    private fun leaf(): Category = runBlocking {
        val repository = App.appComponent.categoriesRepository.value
        // Asked without a version, the menu always comes back in full.
        repository.resetCatalogVersion()
        val menu = repository.getNetworkCategories()
        menu.data.first { !it.nodes.isNullOrEmpty() }.nodes!!.first { it.shardKey != null }
    }

    @Test fun categoryListHasATitleProductsAndStopsAtAnEmptyPage() {
        val category = leaf()
        val vm = viewModel(category)
        val items = (vm.settle() as Resource.Data<ProductListState>).value.items
        assertEquals(CatalogItem.TitleItem(category.name), items.first())
        assertTrue(items[1] is CatalogItem.ProductItem)
        assertTrue(items.last() is CatalogItem.LoaderItem)
        assertFalse(vm.isLastPage)
        // The next page is empty: the list ends, without the loader row.
        vm.isLoading = true
        vm.getProductList(vm.category, false, false)
        val next = (vm.settle() as Resource.Data<ProductListState>).value
        assertTrue(vm.isLastPage)
        assertEquals(items.size - 1, next.items.size)
        assertFalse(next.items.last() is CatalogItem.LoaderItem)
    }

    @Test fun sortReloadsTheListInTheChosenOrder() {
        val vm = viewModel(leaf())
        vm.settle()
        vm.sort = SortOrder.PRICE_UP
        vm.reload()
        val prices = vm.settle().products().map { it.salePrice }
        assertTrue(prices.size > 1)
        assertEquals(prices.sorted(), prices)
    }

    @Test fun textSearchResolvesToACategoryOrShowsNothingFound() {
        val category = leaf()
        val vm = viewModel(Category(null, category.name, null, null, null, null))
        val found = vm.settle()
        assertTrue(found.products().isNotEmpty())
        assertEquals(CatalogItem.TitleItem(category.name), (found as Resource.Data<ProductListState>).value.items.first())
        assertEquals(Resource.Idle, viewModel(Category(null, "qqqzzz nothing like it", null, null, null, null)).settle())
    }
}
