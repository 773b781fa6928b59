/*
 * Walks the product screen from three entries: a card in a category list, another colour or a
 * similar product, and a deep link, including one to a product the shop lacks. product() waits
 * until the detail view model has left the loading state, so every later check reads settled data.
 * firstImage finds the tappable photo inside a pager page. Steps within a test depend on one
 * another, because each tap changes the screen that the next step reads.
 */
package com.melrovio.ua.journeys

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.CatalogItem
import app.catalog.ProductListFragment
import app.catalog.SizeChooserBottomSheet
import app.categories.CategoriesFragment
import app.categories.CategoryItem
import app.checkout.Resource
import app.productdetails.ProductDetailFragment
import app.screens.sizes.SizesDialog
import app.ui.GalleryFragment
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.AppDriver.back
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.row
import com.melrovio.ua.AppDriver.launch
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** From MainActivity: a product opened from the Women list, from a similar card and by a deep link. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProductJourneyTest {

    /**
     * Casts first, so the product screen must already be on top; the wait accepts a failure as
     * well as data, which the unknown-product test relies on.
     */
    private fun MainActivity.product(): ProductDetailFragment = (top() as ProductDetailFragment).also { p ->
        waitFor("the product") { p.viewModel.productState.value.let { it != null && it != Resource.Loading } }
    }

    /**
     * Depth-first: returns the view itself if it is an ImageView, otherwise the first child
     * subtree holding one. runCatching turns a failed cast on a leaf into null so the search moves
     * on, and firstNotNullOf throws if no child has an image.
     */
    private fun View.firstImage(): ImageView = if (this is ImageView) this else (0 until (this as ViewGroup).childCount).firstNotNullOf {
        runCatching { getChildAt(it).firstImage() }.getOrNull()
    }

    /** A card of the list opens the product; colours, a photo, a similar product, back. */
    @Test
    fun listCardOpensTheProductWithColoursGallerySimilarAndBack() {
        val activity = launch()
        val menu = activity.top() as CategoriesFragment
        waitFor("the menu") { menu.adapter.items.size > 2 }
        // The menu row is found by category name, not by a fixed position.
        menu.binding!!.recyclerView.row(menu.adapter.items.indexOfFirst { (it.item as? CategoryItem)?.category?.name == "Women" }).userTap()
        (activity.top() as CategoriesFragment).binding!!.buttonShowProducts.userTap()
        val list = activity.top() as ProductListFragment
        waitFor("the products") { list.adapter.items.any { it is CatalogItem.ProductItem && it.product.id == 30610011 } }
        // Safe to index only because the wait above guarantees the product is in the adapter, so
        // the index is not -1.
        list.binding.recyclerView.row(list.adapter.items.indexOfFirst { it is CatalogItem.ProductItem && it.product.id == 30610011 }).userTap()

        val page = activity.product()
        val vm = page.viewModel
        assertEquals("GUESS Linen summer dress", (vm.productState.value as Resource.Data).value.name)
        assertTrue(page.binding!!.tvName.text.contains("Linen summer dress"))
        waitFor("the details") { page.binding!!.containerParameters.childCount > 0 }
        assertEquals(4, page.sizeAdapter!!.itemCount)
        waitFor("the colours") { page.colorAdapter!!.itemCount == 2 }
        assertEquals(listOf(30610011, 30610012), vm.colorsState.value!!.map { it.product.id })

        // A photo tap opens the full-screen gallery at that photo.
        (page.binding!!.vpPhotos.getChildAt(0) as RecyclerView).row(0).firstImage().userTap()
        val gallery = page.childFragmentManager.findFragmentByTag("GalleryFragment") as GalleryFragment
        assertEquals(0, gallery.requireArguments().getInt(GalleryFragment.ARG_INITIALLY_CHECKED_ITEM_INDEX))
        // dismiss only schedules the fragment's removal; idle runs it so the gallery is gone
        // before the next tap.
        gallery.dismiss(); idle()

        // The other colour loads that product (its in-stock sizes).
        page.binding!!.rvColors.row(1).userTap()
        waitFor("the blue dress") {
            // The second colour keeps only its in-stock sizes, here S and L, so the name list
            // checks that filtering as well as the product switch.
            vm.product.id == 30610012 && (vm.productState.value as? Resource.Data)?.value?.displaySizes?.map { it.size.name } == listOf("S", "L")
        }

        // A similar card opens that product; back returns to this one, then to the list.
        waitFor("similar products") { vm.similarIds.isNotEmpty() && runCatching { page.binding!!.rvSimilarProducts.row(0) }.isSuccess }
        page.binding!!.rvSimilarProducts.row(0).userTap()
        val similar = activity.product()
        // A new fragment instance, showing a product other than the colour just loaded.
        assertTrue(similar !== page && similar.viewModel.product.id != 30610012)
        activity.back()
        // Back from the similar product returns to the same page instance; its own back button
        // then pops to the list.
        assertTrue(activity.top() === page)
        page.binding!!.btnBack.userTap()
        assertTrue(activity.top() === list)
    }

    /** A deep link: recorded as viewed, the code copied, a size from the
     *  chooser sheet and one from the size table to the cart, the heart, share, the brand. */
    @Test
    fun deepLinkedProductSizeTableCartHeartShareAndBrand() {
        val activity = launch("https://shop.example/?card=30610011")
        val page = activity.product()
        waitFor("the recently viewed entry") { App.appComponent.getLocalStorage().loadRecentlyViewed().any { it.id == 30610011 } }
        waitFor("the details") { page.binding!!.containerParameters.childCount > 0 }
        // Tapping a parameter value copies it, so the clipboard must equal the first detail
        // parameter's value.
        page.binding!!.containerParameters.getChildAt(0).findViewById<TextView>(R.id.tvValue)!!.userTap()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals((page.viewModel.productState.value as Resource.Data).value.detailParameters[0].value, clipboard.toString())

        page.binding!!.btnCart.userTap()
        val rows = (page.childFragmentManager.findFragmentByTag("SizeChooserBottomSheet") as SizeChooserBottomSheet).requireView() as LinearLayout
        (1 until rows.childCount).map { rows.getChildAt(it) }.first { it.isEnabled }.userTap()
        // getProducts is a suspend function, so runBlocking calls it inside the polling lambda.
        waitFor("the chosen size in the cart") { runBlocking { App.appComponent.getCartInteractor().getProducts() }.any { it.product.id == 30610011 } }

        page.binding!!.tvTableSize.userTap()
        val table = (page.childFragmentManager.findFragmentByTag("SizeTableFragment") as SizesDialog).requireView() as RecyclerView
        table.row(3).userTap()
        // The size table's fourth row selects this option id, which the cart is then checked for.
        assertEquals(306100112, page.viewModel.selectedSize!!.optionId)
        page.binding!!.btnCart.userTap()
        waitFor("the cart entry") {
            runBlocking { App.appComponent.getCartInteractor().getProducts() }.any { it.size.optionId == 306100112 }
        }

        // The heart toggles, so the state is recorded first and the wait looks for it to flip
        // rather than assuming where it started.
        val wasFavourite = "30610011" in App.appComponent.getFavoritesInteractor().favoriteIds
        page.binding!!.btnFavorite.userTap()
        waitFor("the favourite toggled") { ("30610011" in App.appComponent.getFavoritesInteractor().favoriteIds) != wasFavourite }

        page.binding!!.btnShare.userTap()
        // Share starts a chooser whose EXTRA_INTENT wraps the real share intent; that intent's
        // text ends with the product path.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/product?card=30610011"))

        page.binding!!.tvName.userTap()
        // Tapping the name opens a product list for the product's brand.
        assertEquals("GUESS", (activity.top() as ProductListFragment).viewModel.category.name)
    }

    /** Mistakes: a card number that can't be one is ignored; a product the shop doesn't have shows the error box, a tap asks again. */
    @Test
    fun unknownProductShowsTheErrorAndRetries() {
        val activity = launch("https://shop.example/?card=1")
        // A card value of 1 is not taken as a product number, so the link leaves the menu on top.
        assertTrue(activity.top() is CategoriesFragment)
        // The running activity receives the second link directly, and idle lets it push the
        // product screen.
        activity.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/?card=99999")))
        idle()
        val page = activity.product()
        assertTrue(page.viewModel.productState.value is Resource.Failure)
        assertEquals(View.VISIBLE, page.binding!!.errorContainer.root.visibility)
        page.binding!!.errorContainer.root.userTap()
        // The tap sets Loading at once, before the repeated request fails again.
        assertEquals(Resource.Loading, page.viewModel.productState.value)
        waitFor("the error again") { page.viewModel.productState.value is Resource.Failure }
    }
}
