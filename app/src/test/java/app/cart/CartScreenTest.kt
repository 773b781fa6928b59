package app.cart

import app.cart.CartTestScreen.open
import app.cart.CartTestScreen.waitFor
import app.cart.address.CheckoutItem
import com.melrovio.ua.App
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Issue 12, the rule the journeys (com.melrovio.ua.journeys.CartJourneyTest) can't reach from the product page: sold-out lines. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CartScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = stubs.StubServer.start()
    }

    @Test
    fun aSoldOutLineIsShownApartAndNotCounted() {
        val (_, screen) = open(2, 4) // M, and XL which is out of stock
        waitFor("M available, XL apart") { screen.adapter.items2.size == 1 && screen.adapter.leadingItems.size == 1 }
        assertEquals(1, (screen.adapter.serviceItem.item as CheckoutItem).checkout.priceInfo.allAvailableItemsCount)
    }
}
