package com.melrovio.ua.journeys

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartFragment
import app.productdetails.ProductDetailFragment
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.AppDriver
import com.melrovio.ua.AppDriver.tap
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.screens.main.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 12 from the start: product page -> add to cart -> Cart tab, and what the cart's rows and sections do. */
@RunWith(RobolectricTestRunner::class)
class CartJourneyTest {
    private fun lines() = runBlocking { App.appComponent.getCartInteractor().getProducts() }.map { it.size.name to it.desiredAmount }

    /** Opens the dress from a shared link, adds the given sizes with the cart button and opens the Cart tab. */
    private fun cartWith(vararg sizes: String): Pair<MainActivity, CartFragment> {
        val activity = AppDriver.launch("https://shop.example/?card=30610011")
        val product = activity.top() as ProductDetailFragment
        val rows = product.binding!!.rvSize
        waitFor("the sizes") { rows.childCount == 4 }
        for (size in sizes) {
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.text().contains(size) }
            row.performClick()
            product.binding!!.btnCart.performClick()
            waitFor("$size in the cart") { lines().any { it.first == size } }
        }
        activity.tap(R.id.tab_cart)
        return activity to activity.top() as CartFragment
    }

    private fun View.text(): String = when (this) {
        is android.widget.TextView -> text.toString()
        is android.view.ViewGroup -> (0 until childCount).joinToString(" ") { getChildAt(it).text() }
        else -> ""
    }

    @Test
    fun probe() {
        val (activity, cart) = cartWith("M", "L")
        val list = cart.binding!!.recyclerView
        waitFor("rows") { list.childCount > 1 }
        println("ROWS " + (0 until list.childCount).map { list.getChildAt(it).text() })
        assertEquals(listOf("M" to 1, "L" to 1), lines())
    }
}
