package app.cart

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.cart.CartTestScreen.DRESS
import app.cart.CartTestScreen.cart
import app.cart.CartTestScreen.open
import app.cart.CartTestScreen.optionId
import app.cart.CartTestScreen.waitFor
import app.cart.address.CheckoutItem
import app.cart.address.DeliveryItem
import app.checkout.PaymentResult
import app.config.RegionSettings
import app.productdetails.ProductDetailFragment
import app.screens.main.MainTab
import com.melrovio.de.R
import com.melrovio.ua.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** Issue 12: the cart tab's list, its row actions, delivery choice and the payment result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CartScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = stubs.StubServer.start()
    }

    private fun lines() = runBlocking { cart().getProducts() }.map { it.size.optionId to it.desiredAmount }

    private fun totals(screen: CartFragment) = (screen.adapter.serviceItem.item as CheckoutItem).checkout.priceInfo

    @Test
    fun refreshedLinesSplitByStockWithTheOfferedDeliveryCompanies() {
        RegionSettings.saveDelivery("meest")
        val (_, screen) = open(2, 4)
        waitFor("M available, XL apart") { screen.adapter.items2.size == 1 && screen.adapter.leadingItems.size == 1 }
        val delivery = (screen.adapter.deliveryItem.item as DeliveryItem).delivery
        assertEquals(listOf("meest", "dhl"), delivery.companies.map { it.id })
        assertEquals("meest", delivery.selectedDelivery.id)
        assertEquals(1, totals(screen).allAvailableItemsCount)
        assertEquals(4500, totals(screen).deliveryCost)
        assertEquals(View.GONE, screen.binding!!.errorContainer.errorContainer.visibility)
    }

    @Test
    fun choosingADeliveryCompanyIsRememberedAndRecomputesTheCost() {
        RegionSettings.saveDelivery("meest")
        val (_, screen) = open(2)
        waitFor("meest priced") { totals(screen).deliveryCost == 4500 }
        screen.adapter.onTextChanged.invoke("dhl")
        waitFor("dhl priced") { totals(screen).deliveryCost == 9900 }
        assertEquals("dhl", RegionSettings.delivery)
    }

    @Test
    fun quantityRemovalAfterConfirmationAndMoveToFavourites() {
        val (_, screen) = open(2, 3)
        val m = optionId(2)
        val l = optionId(3)
        screen.adapter.onRangeChanged.invoke(DRESS, m, 3, 0)
        waitFor("count stored") { lines() == listOf(m to 3, l to 1) }

        screen.adapter.onSelectionChanged.invoke(DRESS, l, 1)
        assertEquals(listOf(m to 3, l to 1), lines())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("line removed") { lines() == listOf(m to 3) }

        screen.adapter.onIndexSelected.invoke(DRESS)
        waitFor("moved to favourites") { lines().isEmpty() }
        assertTrue(DRESS.toString() in App.appComponent.getFavoritesInteractor().favoriteIds)
    }

    @Test
    fun emptyCartLeadsToTheShopAndAFailedPaymentExplainsWhy() {
        val (_, screen) = open()
        val empty = screen.binding!!.errorContainer
        waitFor("empty state") { empty.errorContainer.visibility == View.VISIBLE }
        val tabs = mutableListOf<MainTab>()
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            App.appComponent.getTabEmitter().tabEvents.collect { tabs += it }
        }
        empty.button.performClick()
        job.cancel()
        assertEquals(listOf(MainTab.CATEGORIES), tabs)

        App.appComponent.paymentEvents.value.events.tryEmit(PaymentResult.Failed("p1", "NotEnoughMoneyError"))
        waitFor("failure dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.notEnoughMoney),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun deliveryTermsAndConditionsAndTheProductOpenFromTheCart() {
        val (host, screen) = open(2)
        waitFor("row shown") { screen.adapter.items2.size == 1 }
        screen.adapter.onRefresh.invoke()
        waitFor("delivery terms") { host.shown()?.arguments?.getString("url") == "https://de.shop.example/services/delivery" }
        host.router.back()
        screen.adapter.onDismiss.invoke()
        waitFor("terms and conditions") { host.shown()?.arguments?.getString("url")?.contains("terms-and-conditions") == true }
        host.router.back()
        screen.adapter.onPositionChange.invoke(DRESS, 0)
        waitFor("product screen") { host.shown() is ProductDetailFragment }
    }
}
