package com.melrovio.ua.screens.main

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import android.widget.LinearLayout
import app.catalog.CatalogItem
import app.catalog.ProductAdapter
import app.catalog.ProductListFragment
import app.catalog.SizeChooserBottomSheet
import app.categories.CategoriesFragment
import app.categories.CategoryItem
import app.config.PreferencesHolder
import app.productdetails.ProductDetailFragment
import app.screens.container.TabContainerFragment
import app.tail.Tail
import com.melrovio.ua.App
import com.melrovio.ua.screens.main.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** The product list hosted in the Categories tab: the adult gate (P8), the heart (P9), the size chooser and cart (P10). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ProductListScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = stubs.StubServer.start()
    }

    @Before fun startup() { Robolectric.setupContentProvider(InitializationProvider::class.java) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun waitFor(check: () -> Boolean) { for (i in 0 until 100) { idle(); if (check()) return; Thread.sleep(50) } }
    private fun MainActivity.top() = (findMainFragment()!!.childFragmentManager.fragments.first { !it.isHidden } as TabContainerFragment)
        .findActiveChildFragment()

    /** Opens the list of the root category with this name from the Categories menu. */
    private fun openList(name: String): Pair<MainActivity, ProductListFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.top() as CategoriesFragment
        waitFor { menu.adapter.items.size > 2 }
        val category = menu.adapter.items.map { it.item }.filterIsInstance<CategoryItem>().first { it.category.name == name }.category
        menu.viewModel.navigateToProductList(category, Tail())
        idle()
        val list = activity.top() as ProductListFragment
        waitFor { list.adapter.items.any { it is CatalogItem.ProductItem } }
        return activity to list
    }

    private fun ProductListFragment.cell(position: Int) =
        binding.recyclerView.findViewHolderForAdapterPosition(position) as ProductAdapter.ProductViewHolder

    @Test fun adultProductsAskForTheAgeOnceThenOpen() {
        val (activity, list) = openList("Adult")
        list.cell(1).itemView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.top() is ProductDetailFragment)
        assertTrue(PreferencesHolder.getDefaultSharedPreferences().getBoolean("is_adult_key", false))
        assertTrue(list.adapter.hideAdult)
    }

    @Test fun heartAndSizeChooserPutTheProductInFavouritesAndCart() {
        val (_, list) = openList("Women")
        val position = list.adapter.items.indexOfFirst { it is CatalogItem.ProductItem && it.product.sizes.size > 1 }
        val product = (list.adapter.items[position] as CatalogItem.ProductItem).product
        list.binding.recyclerView.scrollToPosition(position)
        idle()
        list.cell(position).favoriteButton.performClick()
        val favorites = App.appComponent.getFavoritesInteractor()
        waitFor { product.id.toString() in favorites.favoriteIds }
        assertTrue(product.id.toString() in favorites.favoriteIds)

        list.cell(position).cartButton.performClick()
        idle()
        val sheet = list.childFragmentManager.findFragmentByTag("SizeChooserBottomSheet") as SizeChooserBottomSheet
        val rows = sheet.requireView() as LinearLayout
        // Row 0 is the caption; the first size in stock is picked.
        (1 until rows.childCount).map { rows.getChildAt(it) }.first { it.isEnabled }.performClick()
        val cart = App.appComponent.getCartInteractor()
        waitFor { runBlocking { cart.getProducts() }.any { it.product.id == product.id } }
        assertEquals(1, runBlocking { cart.getProducts() }.count { it.product.id == product.id })
    }
}
