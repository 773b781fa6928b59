/*
 * Checks the app's content provider against data the app stored itself. An order is stored through
 * the profile interactor, then a product page opened by deep link puts a size in the cart and
 * marks the product as a favourite. Once the interactors report both, the provider is registered
 * and queried. The query answers one row with a column per stored file, while another path answers
 * the same columns with no row.
 */
package com.melrovio.ua.journeys

import android.net.Uri
import app.productdetails.ProductDetailFragment
import com.melrovio.ua.App
import com.melrovio.ua.AppDriver
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.AppDriver.userTap
import com.melrovio.ua.data.OrderModel
import com.melrovio.ua.util.LocalStorageContentProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The data export: what the app stored (a favourite and a cart line from a product page, an order) answers the provider's query. */
@RunWith(RobolectricTestRunner::class)
class ProviderJourneyTest {
    @Test
    fun theProviderAnswersTheStoredFavouritesCartAndOrdersInOneRow() {
        // A minimal order with only id and date; column 2 is checked only for its id.
        runBlocking { App.appComponent.getProfileInteractor().value.increaseOrderHistory(OrderModel(id = "order-7", date = 1)) }
        val activity = AppDriver.launch("https://shop.example/?card=30610011")
        val page = activity.top() as ProductDetailFragment
        val sizes = page.binding!!.rvSize
        // Waits for the four size rows, picks the second, then adds the product to the cart and
        // marks it as a favourite.
        waitFor("the sizes") { sizes.childCount == 4 }
        sizes.getChildAt(1).userTap()
        page.binding!!.btnCart.userTap()
        page.binding!!.btnFavorite.userTap()
        // The cart and favourites are written asynchronously, so the test waits for each before
        // querying.
        waitFor("the cart line") { runBlocking { App.appComponent.getCartInteractor().getProducts() }.isNotEmpty() }
        waitFor("the favourite") { App.appComponent.getFavoritesInteractor().favoriteIds == setOf("30610011") }

        // Registers the provider under the authority the query URIs below use.
        Robolectric.setupContentProvider(LocalStorageContentProvider::class.java, "com.melrovio.ua.provider")
        val resolver = activity.contentResolver
        resolver.query(Uri.parse("content://com.melrovio.ua.provider/data"), null, null, null, null)!!.use { cursor ->
            assertEquals(listOf("favorites.txt", "cart.txt", "orders.txt", "user.txt"), cursor.columnNames.toList())
            assertEquals(1, cursor.count)
            cursor.moveToFirst()
            // Columns are read by index in the order asserted above. Favourites and cart must hold
            // the product id as a JSON field; orders must hold the order id. The user column is
            // not checked.
            assertTrue(cursor.getString(0), cursor.getString(0).contains("\"id\":30610011"))
            assertTrue(cursor.getString(1), cursor.getString(1).contains("\"id\":30610011"))
            assertTrue(cursor.getString(2), cursor.getString(2).contains("order-7"))
        }
        // Another path answers the columns without a row.
        resolver.query(Uri.parse("content://com.melrovio.ua.provider/other"), null, null, null, null)!!.use { assertEquals(0, it.count) }
    }
}
