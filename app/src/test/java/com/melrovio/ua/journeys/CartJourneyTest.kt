/*
 * Runs cart journeys through the whole app. cartWith opens a product by deep link, adds sizes with
 * the cart button and opens the Cart tab; the tests then act on the cart's rows as a user would.
 * lines reads the stored cart through the interactor, so assertions check what was saved and not
 * only what is on screen. find walks the list position by position because rows exist only while
 * scrolled into view, while opened and confirm handle collapsed sections and dialogs. Waits wrap
 * every step whose effect arrives from background work.
 */
package com.melrovio.ua.journeys

import android.content.DialogInterface
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.cart.CartFragment
import app.categories.CategoriesFragment
import app.config.RegionSettings
import app.productdetails.ProductDetailFragment
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.AppDriver
import com.melrovio.ua.AppDriver.back
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.tap
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.AppDriver.userTap
import com.melrovio.ua.screens.cart.ui.CollapseView
import com.melrovio.ua.screens.cart.ui.CountView
import com.melrovio.ua.screens.main.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** From the start: product page -> cart button -> Cart tab, then what the cart's rows and sections do. */
@RunWith(RobolectricTestRunner::class)
class CartJourneyTest {
    companion object {
        /**
         * Each stored line as its size name and desired amount, in stored order.
         */
        fun lines() = runBlocking { App.appComponent.getCartInteractor().getProducts() }.map { it.size.name to it.desiredAmount }

        /**
         * A view's text is that of all the TextViews in it, joined with spaces, so matches trim it
         * or use contains.
         */
        fun View.text(): String = when (this) {
            is TextView -> text.toString()
            is android.view.ViewGroup -> (0 until childCount).joinToString(" ") { getChildAt(it).text() }
            else -> ""
        }

        /** Opens the dress from a shared link, adds each size with the cart button, then opens the Cart tab. */
        fun cartWith(vararg sizes: String): Pair<MainActivity, CartFragment> {
            // The card parameter carries the product id, 30610011, that the later assertions
            // expect.
            val activity = AppDriver.launch("https://shop.example/?card=30610011")
            val product = activity.top() as ProductDetailFragment
            val rows = product.binding!!.rvSize
            // The dress has four sizes, and taps made before all rows exist would miss.
            waitFor("the sizes") { rows.childCount == 4 }
            // Each size is selected by its row text, added, and awaited in the stored cart before
            // the next size starts.
            for (size in sizes) {
                (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.text().trim() == size }.userTap()
                product.binding!!.btnCart.userTap()
                waitFor("$size in the cart") { lines().any { it.first == size } }
            }
            activity.tap(R.id.tab_cart)
            val cart = activity.top() as CartFragment
            // The stored lines show at once, then again refreshed from the catalog.
            waitFor("the refreshed cart") { cart.viewModel.isRefreshing.value == false }
            // With no sizes the list may stay empty, so only the refresh is awaited.
            waitFor("the cart list") { sizes.isEmpty() || cart.binding!!.recyclerView.childCount > 0 }
            return activity to cart
        }

        /** The [nth] view with this id in the cart list, scrolling the list as a user does. */
        fun <T : View> CartFragment.find(id: Int, nth: Int = 0): T {
            val list = binding!!.recyclerView
            var seen = 0
            // Positions are scrolled to one by one and matches counted across rows, so nth counts
            // views in list order.
            for (i in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(i)
                idle()
                list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<T>(id)?.let { if (seen++ == nth) return it }
            }
            fail("no view ${resources.getResourceEntryName(id)} #$nth in the cart")
            // fail always throws, but the compiler sees it return, so a throw ends the function.
            throw IllegalStateException()
        }

        /** Opens the collapsed section that holds [view] as a user does, by a tap on its header. */
        fun <T : View> CartFragment.opened(view: T): T {
            var row: View = view
            // Walks up to the direct child of the list, which is the row holding the view.
            while (row.parent !== binding!!.recyclerView) row = row.parent as View
            // Only a collapsed section is tapped; a row without a collapse view is left alone.
            row.findViewById<CollapseView>(R.id.viewCollapse)?.takeIf { it.isCollapsed() }?.userTap()
            return view
        }

        fun confirm(button: Int = DialogInterface.BUTTON_POSITIVE) {
            Thread.sleep(300) // a user reads the dialog first; what the tap that opened it started ends meanwhile
            idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).userTap()
        }
    }

    /**
     * The cost text of the delivery section.
     */
    private fun summary(cart: CartFragment) = cart.find<TextView>(R.id.tvDelivery).text.toString()

    /** Both lines, the delivery section and its cost; + and typed counts are capped by the stock (M: 6, L: 2). */
    @Test
    fun linesShowWithDeliveryAndCountsAreCappedByStock() {
        // Stored before launch so the cart opens with this company selected.
        RegionSettings.saveDelivery("meest")
        val (activity, cart) = cartWith("M", "L")
        assertEquals(listOf("M" to 1, "L" to 1), lines())
        assertTrue(cart.find<View>(R.id.deliverySelector).text().contains("MEEST"))
        assertEquals("€45", summary(cart))
        val count = cart.find<CountView>(R.id.countView, 1)
        // Three taps on L's + would make 4, but its stock of 2 caps it.
        repeat(3) { count.findViewById<View>(R.id.btnAdd)!!.userTap() }
        waitFor("L counted") { lines() == listOf("M" to 1, "L" to 2) }
        val typed = cart.find<CountView>(R.id.countView, 0)
        // 9 typed for M is cut to its stock of 6 once Done is pressed.
        typed.countInput.setText("9")
        typed.countInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("M counted up to its stock") { lines() == listOf("M" to 6, "L" to 2) }
        // More digits than an Int holds are capped by the stock too.
        typed.countInput.setText("99999999999")
        typed.countInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The counts stay at 6 and 2, so the badge below must reach 6 + 2 = 8 units.
        assertEquals(listOf("M" to 6, "L" to 2), lines())
        // The Cart tab's badge follows the units in the cart.
        waitFor("the badge") { activity.findMainFragment()!!.bottomBar!!.getBadge(R.id.tab_cart)?.number == 8 }
    }

    /** Removing asks first (Cancel keeps the line); the heart moves a line to favourites. */
    @Test
    fun removalAsksFirstAndTheHeartMovesALineToFavourites() {
        val (_, cart) = cartWith("M", "L")
        // Reducing a line of one asks whether to remove it.
        cart.find<View>(R.id.countView, 1).findViewById<View>(R.id.btnReduce)!!.userTap()
        confirm(DialogInterface.BUTTON_NEGATIVE)
        // Cancel leaves both lines as they were.
        assertEquals(listOf("M" to 1, "L" to 1), lines())
        cart.find<View>(R.id.countView, 1).findViewById<View>(R.id.btnReduce)!!.userTap()
        confirm()
        waitFor("L removed") { lines() == listOf("M" to 1) }
        // Once L is gone, the row after the single line holds no count view.
        waitFor("one row left") { cart.binding!!.recyclerView.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.countView) == null }
        // The heart on the remaining M line.
        cart.find<View>(R.id.btnFavorite).userTap()
        waitFor("moved to favourites") { lines().isEmpty() }
        // Moving empties the cart and adds the product id to the favourites.
        assertTrue("30610011" in App.appComponent.getFavoritesInteractor().favoriteIds)
        waitFor("the empty state") { cart.binding!!.errorContainer.errorContainer.visibility == View.VISIBLE }
    }

    /** Another delivery company is remembered and repriced; the terms pages and the product open from the cart. */
    @Test
    fun deliveryChoiceTermsPagesAndTheProductOpenFromTheCart() {
        RegionSettings.saveDelivery("meest")
        val (activity, cart) = cartWith("M")
        // Expands the delivery section, finds the option whose text mentions DHL and taps its
        // radio button.
        cart.opened(cart.find<android.view.ViewGroup>(R.id.deliverySelector))
            .let { selector -> (0 until selector.childCount).map { selector.getChildAt(it) }.first { it.text().contains("DHL") } }
            .findViewById<RadioButton>(R.id.radioButton)!!.userTap()
        // Choosing another company reprices the delivery.
        waitFor("dhl priced") { summary(cart) == "€99" }
        // The choice is also stored in RegionSettings.
        assertEquals("dhl", RegionSettings.delivery)

        cart.find<View>(R.id.tvDeliveryTerms).userTap()
        // The delivery terms link opens a web screen whose url argument is the delivery page.
        assertEquals("https://de.shop.example/services/delivery", activity.top()!!.requireArguments().getString("url"))
        activity.back()
        val terms = cart.find<TextView>(R.id.tvTerms)
        (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }.onClick(terms)
        // The span's onClick is called directly, since spans are not views a tap can reach. Idling
        // runs the navigation.
        idle()
        assertTrue(activity.top()!!.requireArguments().getString("url")!!.contains("terms-and-conditions"))
        activity.back()

        (cart.find<View>(R.id.countView).parent as View).userTap() // the row
        // The count view's parent is the line's row, and tapping that row opens the product.
        waitFor("the product") { activity.top() is ProductDetailFragment }
        assertEquals(30610011, (activity.top() as ProductDetailFragment).viewModel.product.id)
    }

    /** Nothing in the cart: the empty state's button goes to the shop tab. */
    @Test
    fun emptyCartLeadsToTheShop() {
        // A launch without a link and with no sizes added leaves the cart empty.
        val activity = AppDriver.launch()
        activity.tap(R.id.tab_cart)
        val cart = activity.top() as CartFragment
        waitFor("the empty state") { cart.binding!!.errorContainer.errorContainer.visibility == View.VISIBLE }
        cart.binding!!.errorContainer.button.userTap()
        // The empty state's button switches the bottom bar to the shop tab and shows the
        // categories.
        assertEquals(R.id.tab_shop, activity.findMainFragment()!!.bottomBar!!.selectedItemId)
        assertTrue(activity.top() is CategoriesFragment)
    }

    /** A line whose size sold out since it was added (XL) is shown apart and not counted. */
    @Test
    fun aSoldOutLineIsShownApartAndNotCounted() {
        // Started here because the cart is filled through the component before any activity is
        // launched.
        stubs.StubServer.start()
        runBlocking {
            val dress = App.appComponent.getProductDataSource().getProducts(listOf(30610011), "").single()
            // XL goes in through the interactor rather than the product page, with a default Tail.
            App.appComponent.getCartInteractor().addProductToCart(dress, dress.sizes.single { it.name == "XL" }, app.tail.Tail())
        }
        val (_, cart) = cartWith("M")
        // M counts as available, while XL is kept apart as unavailable.
        waitFor("M available, XL apart") { cart.adapter.availableItems.size == 1 && cart.adapter.unavailableItems.size == 1 }
        // Only the available line is counted in the checkout price info.
        assertEquals(1, (cart.adapter.checkoutItem.item as app.cart.address.CheckoutItem).checkout.priceInfo.allAvailableItemsCount)
    }
}
