/*
 * Checks favourites and recently viewed through real user paths: hearting products on a shop list
 * and opening product pages, then reading the Favourites tab and the profile's Recently viewed
 * screen. Shared helpers open the Women product list, return the adapter positions of its
 * products, search a view tree for a text or an image, and pick a size in the size chooser sheet.
 * That last helper waits until the cart holds the line. The state lives in interactors reached
 * through App.appComponent. Writes to them happen asynchronously, so the tests poll the
 * interactors and then check the screens against them.
 */
package com.melrovio.ua.journeys

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogItem
import app.catalog.ProductAdapter
import app.catalog.ProductListFragment
import app.catalog.SizeChooserBottomSheet
import app.categories.CategoriesFragment
import app.categories.CategoryItem
import app.favorites.FavoritesFragment
import app.productdetails.ProductDetailFragment
import app.recentlyviewed.RecentlyViewedFragment
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.AppDriver
import com.melrovio.ua.AppDriver.back
import com.melrovio.ua.AppDriver.cell
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.tap
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.AppDriver.userTap
import com.melrovio.ua.screens.main.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the start: hearts on the shop's cards fill the Favourites tab; product pages fill recently viewed. */
@RunWith(RobolectricTestRunner::class)
class FavoritesJourneyTest {
    /**
     * A getter, so every read asks the component again rather than keeping one interactor in a
     * field.
     */
    private val favourites get() = App.appComponent.getFavoritesInteractor()

    /** Profile tab -> its "Recently viewed" row. */
    private fun MainActivity.openRecentlyViewed(): RecentlyViewedFragment {
        tap(R.id.tab_profile)
        val profileList = top()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("the menu") { profileList.childCount >= 5 }
        // Position 2 of the profile menu is taken as the Recently viewed row. Waiting for at least
        // five children first makes sure the holders exist before one is looked up.
        profileList.findViewHolderForAdapterPosition(2)!!.itemView.userTap()
        return top() as RecentlyViewedFragment
    }

    /**
     * Keeps only product rows, dropping other catalog item kinds, and unwraps them into products
     * in adapter order.
     */
    private fun ProductAdapter.products() = items.filterIsInstance<CatalogItem.ProductItem>().map { it.product }

    /** Opens the Women list from the Categories menu and "show products". */
    private fun womenList(activity: MainActivity): ProductListFragment {
        val menu = activity.top() as CategoriesFragment
        waitFor("the menu") { menu.adapter.items.size > 2 }
        val women = menu.adapter.items.indexOfFirst { (it.item as? CategoryItem)?.category?.name == "Women" }
        menu.binding!!.recyclerView.findViewHolderForAdapterPosition(women)!!.itemView.userTap()
        (activity.top() as CategoriesFragment).binding!!.buttonShowProducts.userTap()
        val list = activity.top() as ProductListFragment
        waitFor("the products") { list.adapter.items.any { it is CatalogItem.ProductItem } }
        return list
    }

    /**
     * Returns adapter positions rather than product indices, so they can index adapter.items and
     * be passed straight to cell.
     */
    private fun ProductListFragment.productPositions() = adapter.items.indices.filter { adapter.items[it] is CatalogItem.ProductItem }

    /**
     * A depth-first search for the first TextView whose text equals the string exactly, or null if
     * there is none. It finds the snackbar message and its Undo action under a screen's root.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /**
     * A depth-first search for the first ImageView in the tree, used to tap a photo inside a
     * card's pager.
     */
    private fun View.image(): View? = when (this) {
        is android.widget.ImageView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).image() }
        else -> null
    }

    /** Picks the first size in stock in the size chooser the screen opened and waits for the cart line. */
    private fun chooseSizeFor(host: androidx.fragment.app.Fragment, productId: Int) {
        // The chooser sits in the host's child fragment manager under this tag. The cast throws if
        // the cart button opened no chooser.
        val sheet = host.childFragmentManager.findFragmentByTag("SizeChooserBottomSheet") as SizeChooserBottomSheet
        val rows = sheet.requireView() as LinearLayout
        (1 until rows.childCount).map { rows.getChildAt(it) }.first { it.isEnabled }.userTap()
        val cart = App.appComponent.getCartInteractor()
        // getProducts is called through runBlocking and polled until a line with this product id
        // appears.
        waitFor("the cart line") { runBlocking { cart.getProducts() }.any { it.product.id == productId } }
    }

    /** V1-V4, V6-V9: two hearts in the shop show newest first, refreshed; remove + undo; cart; open; the page's heart removes it. */
    @Test
    fun heartsInTheShopFillTheFavouritesTab() {
        val activity = AppDriver.launch()
        val list = womenList(activity)
        val positions = list.productPositions().take(2)
        positions.forEach { list.binding.recyclerView.cell(it).favoriteButton.userTap() }
        // favoriteIds holds ids as strings, which is why later checks use "30610011" and
        // toString().
        waitFor("two favourites") { favourites.favoriteIds.size == 2 }
        val hearted = positions.map { (list.adapter.items[it] as CatalogItem.ProductItem).product.id }
        // In the shop list the dress still lists an XL size. This is the contrast for the
        // refreshed card checked later.
        assertTrue(list.adapter.products().first { it.id == 30610011 }.sizes.any { it.name == "XL" })

        activity.tap(R.id.tab_favorites)
        val screen = activity.top() as FavoritesFragment
        val adapter = screen.adapter.value
        waitFor("the rows") { adapter.products().size == 2 }
        // Newest first: the second heart becomes the first row, so the order is the reverse of the
        // taps.
        assertEquals(hearted.reversed(), adapter.products().map { it.id })
        // Refreshed from the product cards: only the sizes in stock (the dress's XL, listed in the shop, has none).
        waitFor("the refreshed card") { adapter.products().first { it.id == 30610011 }.sizes.map { it.name } == listOf("XS", "S", "M", "L") }
        assertEquals(View.GONE, screen.binding!!.errorContainer.errorContainer.visibility)

        // V7/V8: the heart removes the second row with a snackbar; its Undo puts it back in its place.
        val rows = screen.binding!!.recyclerView
        // Rows are in reverse order, so row 1 holds hearted[0], and after its removal only
        // hearted[1] is left.
        rows.cell(1).favoriteButton.userTap()
        waitFor("the removal") { adapter.products().map { it.id } == listOf(hearted[1]) }
        // Undo and the didDislike message are both found by their text anywhere under the screen's
        // root.
        val undo = screen.binding!!.root.find(activity.getString(R.string.undo))!!
        assertTrue(screen.binding!!.root.find(activity.getString(R.string.didDislike)) != null)
        undo.userTap()
        waitFor("the undo") { adapter.products().size == 2 }
        // Undo puts the row back at its old index, so the order again equals the reversed list.
        assertEquals(hearted.reversed(), adapter.products().map { it.id })

        // V6: the cart button of a card with several sizes opens the size chooser.
        val dress = adapter.products().indexOfFirst { it.id == 30610011 }
        rows.cell(dress).cartButton.userTap()
        chooseSizeFor(screen, 30610011)

        // V4: a card opens its product page; V9: its heart there takes the favourite off, and the row goes.
        rows.cell(dress).itemView.userTap()
        val page = activity.top() as ProductDetailFragment
        // The page's binding stays null until its view is created, so the heart is tapped only
        // after that.
        waitFor("the page") { page.binding != null }
        page.binding!!.btnFavorite.userTap()
        // The page writes to the same favourites interactor, so the Favourites list must lose the
        // row once it is shown again.
        waitFor("the removal on the page") { "30610011" !in favourites.favoriteIds }
        activity.back()
        assertTrue(activity.top() is FavoritesFragment)
        // The dress was among the two hearted products, so exactly one row, the other product,
        // remains.
        waitFor("the row gone") { adapter.products().map { it.id } == hearted.filter { it != 30610011 } }
    }

    /** V10 with nothing stored: the empty state's button goes to the shop tab. */
    @Test
    fun emptyFavouritesLeadToTheShop() {
        val activity = AppDriver.launch()
        activity.tap(R.id.tab_favorites)
        val screen = activity.top() as FavoritesFragment
        // With no favourites stored, the error container serves as the empty state.
        waitFor("the empty state") { screen.binding!!.errorContainer.errorContainer.visibility == View.VISIBLE }
        screen.binding!!.errorContainer.errorButton.userTap()
        // The button switches the bottom bar to the shop tab, whose top screen is the Categories
        // menu.
        assertEquals(R.id.tab_shop, activity.findMainFragment()!!.bottomBar!!.selectedItemId)
        assertTrue(activity.top() is CategoriesFragment)
    }

    /** R1-R8, R9: two product pages opened in the shop, then Profile -> Recently viewed: newest first; like, cart, open, back. */
    @Test
    fun productPagesFillRecentlyViewedOpenedFromTheProfile() {
        val activity = AppDriver.launch()
        val list = womenList(activity)
        // Opens and leaves each product page in turn. The returned ids keep the order in which the
        // pages were opened.
        val opened = list.productPositions().take(2).map { position ->
            list.binding.recyclerView.cell(position).itemView.userTap()
            assertTrue(activity.top() is ProductDetailFragment)
            val id = (list.adapter.items[position] as CatalogItem.ProductItem).product.id
            // Waits until the newest cached entry is this product before going back, so the second
            // visit is recorded only after the first.
            waitFor("the page recorded") { runBlocking { App.appComponent.recentlyViewedInteractor.value.loadCached() }.firstOrNull()?.id == id }
            activity.back()
            id
        }

        val screen = activity.openRecentlyViewed()
        // Also waits until every price is non-zero, so the rows carry their loaded prices before
        // the order is checked.
        waitFor("the rows") { screen.adapter.products().size == 2 && screen.adapter.products().all { it.price != 0 } }
        assertEquals(opened.reversed(), screen.adapter.products().map { it.id })
        assertEquals(View.GONE, screen.binding.errorContainer.errorContainer.visibility)

        val rows = screen.binding.recyclerView
        rows.cell(0).favoriteButton.userTap()
        // Row 0 is the newest view, opened[1], so liking it makes its id the only favourite.
        waitFor("the like") { favourites.favoriteIds == setOf(opened[1].toString()) }
        assertTrue(screen.binding.root.find(activity.getString(R.string.didLike)) != null)

        // Picks a row with more than one size, so that its cart button opens the size chooser.
        val withSizes = screen.adapter.products().indexOfFirst { it.sizes.size > 1 }
        rows.cell(withSizes).cartButton.userTap()
        chooseSizeFor(screen, screen.adapter.products()[withSizes].id)

        // R4/R5: a tap on a card's photo opens its product page.
        rows.cell(1).pager.image()!!.userTap()
        assertTrue(activity.top() is ProductDetailFragment)
        activity.back()
        assertTrue(activity.top() is RecentlyViewedFragment)
        activity.back()
        // Back from Recently viewed returns to the profile screen it was opened from.
        assertTrue(activity.top() is profile.ProfileFragment)
    }

    /** R3/R8 with nothing viewed: the empty state's button goes to the shop tab. */
    @Test
    fun emptyRecentlyViewedLeadsToTheShop() {
        val activity = AppDriver.launch()
        val screen = activity.openRecentlyViewed()
        waitFor("the empty state") { screen.binding.errorContainer.errorContainer.visibility == View.VISIBLE }
        screen.binding.errorContainer.errorButton.userTap()
        assertEquals(R.id.tab_shop, activity.findMainFragment()!!.bottomBar!!.selectedItemId)
    }
}
