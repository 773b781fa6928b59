/*
 * Covers a category's product list reached from the root menu: paging to its end, sorting through
 * a dialog, filtering, the adult age gate, favourites and cart from a card, and search. list()
 * taps the category row, then its show-products button, and returns once settle() sees a finished
 * state with no page request running. Each test calls settle again after any action that reloads,
 * because the list is replaced asynchronously.
 */
package com.melrovio.ua.journeys

import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.catalog.CatalogItem
import app.catalog.ProductListFragment
import app.catalog.SizeChooserBottomSheet
import app.catalog2.SortOrder
import app.categories.CategoriesFragment
import app.categories.CategoryItem
import app.checkout.Resource
import app.config.PreferencesHolder
import app.productdetails.ProductDetailFragment
import app.ui.filters.FilterSheetFragment
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.AppDriver
import com.melrovio.ua.AppDriver.back
import com.melrovio.ua.AppDriver.cell
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.AppDriver.userTap
import com.melrovio.ua.screens.main.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** From the start: a category's list, its end, sort, filters, adult gate, heart and cart, nothing found. */
@RunWith(RobolectricTestRunner::class)
class ProductListJourneyTest {
    /** Opens the list of a root category from the menu and its "show products". */
    private fun MainActivity.list(name: String): ProductListFragment {
        // Works only while the menu is on top, as it is right after launch.
        val menu = top() as CategoriesFragment
        waitFor("the menu") { menu.adapter.items.size > 2 }
        val row = menu.adapter.items.indexOfFirst { (it.item as? CategoryItem)?.category?.name == name }
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !!
        // would then fail, so the row must be on screen.
        menu.binding!!.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.userTap()
        (top() as CategoriesFragment).binding!!.buttonShowProducts.userTap()
        return (top() as ProductListFragment).also { l -> l.settle() }
    }

    private fun ProductListFragment.settle() =
        waitFor("the list") { viewModel.productListState.value.let { it != null && it != Resource.Loading } && !viewModel.isLoading }

    /**
     * Keeps only product cards, dropping title and loader rows, and returns their products in list
     * order.
     */
    private fun ProductListFragment.products() = adapter.items.filterIsInstance<CatalogItem.ProductItem>().map { it.product }

    @Test fun listShowsTitleAndCardsThenEndsAndSortsByTheDialog() {
        val list = AppDriver.launch().list("Women")
        assertEquals(CatalogItem.TitleItem("Women"), list.adapter.items.first())
        assertTrue(list.products().size > 1)
        // Near its end the grid asks for the next page; an empty page ends the list (no loader row).
        list.binding.recyclerView.scrollToPosition(list.adapter.itemCount - 1)
        waitFor("the last page") { list.viewModel.isLastPage }
        assertTrue(list.adapter.items.last() is CatalogItem.ProductItem)
        // Sort: the dialog's "price up" reloads the list in that order.
        list.binding.buttonSort.userTap()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val priceUp = list.viewModel.sortOptions.indexOf(SortOrder.PRICE_UP)
        // The dialog's ListView only has views for visible rows, so it is scrolled to the option
        // first and the child index is taken relative to firstVisiblePosition: option 5 with row 3
        // first visible is child 2.
        dialog.listView.setSelection(priceUp); idle() // scrolled to, as the list shows only the first few
        dialog.listView.getChildAt(priceUp - dialog.listView.firstVisiblePosition).userTap()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).userTap()
        list.settle()
        val prices = list.products().map { it.salePrice }
        // Comparing against a sorted copy shows the prices are already in non-decreasing order.
        assertEquals(prices.sorted(), prices)
    }

    @Test fun filterSheetOpensAndAnAppliedFilterReloadsAndLightsTheButton() {
        val list = AppDriver.launch().list("Women")
        list.binding.buttonFilter.userTap()
        assertNotNull(list.childFragmentManager.findFragmentByTag("FilterBottomSheet") as FilterSheetFragment?)
        val before = list.products().size
        val brand = list.products().first().brandId
        // The filter is applied by emitting a brand query into the category's filter flow, not
        // through the sheet's controls; the sheet is only checked to have opened.
        App.appComponent.getFilterInteractor().get(list.viewModel.category).queryFlow.tryEmit("fbrand=$brand")
        list.settle()
        // Every product has that brand and the list got shorter, so the filter really narrowed it.
        assertTrue(list.products().all { it.brandId == brand } && list.products().size < before)
        assertNotNull(list.binding.buttonFilter.colorFilter)
    }

    @Test fun adultCardsAskForTheAgeOnceThenOpen() {
        val activity = AppDriver.launch()
        val list = activity.list("Adult")
        list.binding.recyclerView.cell(1).itemView.userTap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).userTap()
        assertTrue(activity.top() is ProductDetailFragment)
        assertTrue(PreferencesHolder.getDefaultSharedPreferences().getBoolean("is_adult_key", false))
        activity.back()
        // A second adult card opens with no dialog, because the flag is now stored.
        list.binding.recyclerView.cell(2).itemView.userTap()
        assertTrue(activity.top() is ProductDetailFragment)
    }

    @Test fun heartAndSizeChooserFillFavouritesAndCart() {
        val activity = AppDriver.launch()
        val list = activity.list("Women")
        // A product with more than one size, so the cart button leads to the size chooser sheet
        // used below.
        val position = list.adapter.items.indexOfFirst { it is CatalogItem.ProductItem && it.product.sizes.size > 1 }
        val product = (list.adapter.items[position] as CatalogItem.ProductItem).product
        list.binding.recyclerView.cell(position).favoriteButton.userTap()
        waitFor("the favourite") { product.id.toString() in App.appComponent.getFavoritesInteractor().favoriteIds }
        list.binding.recyclerView.cell(position).cartButton.userTap()
        val sheet = list.childFragmentManager.findFragmentByTag("SizeChooserBottomSheet") as SizeChooserBottomSheet
        val rows = sheet.requireView() as LinearLayout
        (1 until rows.childCount).map { rows.getChildAt(it) }.first { it.isEnabled }.userTap()
        val cart = App.appComponent.getCartInteractor()
        waitFor("the cart line") { runBlocking { cart.getProducts() }.any { it.product.id == product.id } }
        // The cart tab's badge must count the single line just added.
        waitFor("the badge") { activity.findMainFragment()!!.bottomBar!!.getBadge(R.id.tab_cart)?.number == 1 }
    }

    @Test fun searchFromTheListFindsTextOrShowsNothingFound() {
        val activity = AppDriver.launch()
        val list = activity.list("Women")
        // The search listener is invoked directly, as a submit would; idle lets the new list
        // screen be pushed.
        list.binding.searchView.submitListener!!.invoke("Linen summer dress"); idle()
        val found = activity.top() as ProductListFragment
        found.settle()
        assertTrue(found.products().any { it.id == 30610011 })
        found.binding.searchView.submitListener!!.invoke("qqqzzz nothing like it"); idle()
        val nothing = activity.top() as ProductListFragment
        nothing.settle()
        // An empty result leaves the state Idle, and the error box shows the nothing-found text.
        assertEquals(Resource.Idle, nothing.viewModel.productListState.value)
        assertEquals(list.getString(R.string.nothingFound), nothing.binding.errorContainer.errorText.text.toString())
    }
}
