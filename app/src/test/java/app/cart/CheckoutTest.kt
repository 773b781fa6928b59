package app.cart

import app.cart.CartTestScreen.open
import app.cart.CartTestScreen.waitFor
import app.cart.address.AddressItem
import app.cart.address.CardItem
import app.cart.address.CheckoutItem
import app.cart.address.ReceiverItem
import app.checkout.CheckoutData
import app.config.Validators
import app.checkout.Country
import app.payment2.PaymentFragment
import app.payment2.Payments
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.melrovio.ua.App
import com.melrovio.ua.data.Card
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import java.util.Calendar

/** Issue 13: the receiver/address/card forms, their validation and making the order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CheckoutTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = stubs.StubServer.start()
    }

    private fun receiver(screen: CartFragment) = (screen.adapter.deliveryInfoItem.item as ReceiverItem)
    private fun address(screen: CartFragment) = (screen.adapter.addressItem.item as AddressItem)
    private fun card(screen: CartFragment) = (screen.adapter.contactItem.item as CardItem)

    private fun fillForms(screen: CartFragment) {
        receiver(screen).receiver.apply { firstName = "Anna"; lastName = "Berg"; phoneNumber = "+4915123456789"; email = "anna@example.com" }
        address(screen).address.apply { address = "Hauptstrasse 1"; city = "Berlin"; region = "Berlin"; zip = "10115" }
        card(screen).card.apply {
            cardNumber = "4111111111111111"; month = "12"; cvvCode = "123"
            year = ((Calendar.getInstance().get(Calendar.YEAR) + 2) % 100).toString()
        }
    }

    @Test
    fun typedReceiverAndAddressAreSavedAndComeBackAfterARefresh() {
        val (_, screen) = open(2)
        waitFor("sections built") { screen.adapter.items2.size == 1 }
        fillForms(screen)
        receiver(screen).onSaveDataCallback.invoke()
        waitFor("user.txt written") { App.appComponent.getLocalStorage().loadUser()?.email == "anna@example.com" }
        screen.viewModel.refreshCart()
        waitFor("rebuilt from storage") { receiver(screen).receiver.lastName == "Berg" && address(screen).address.zip == "10115" }
        // the typed card stays in its section (it is never stored)
        assertEquals("4111111111111111", card(screen).card.cardNumber)
    }

    @Test
    fun checkoutWithEmptyFormsShowsEachSectionsErrors() {
        val (_, screen) = open(2)
        waitFor("sections built") { screen.adapter.items2.size == 1 }
        (screen.adapter.serviceItem.item as CheckoutItem).onClickCallback.invoke()
        waitFor("errors posted") { screen.viewModel.cartItems.value?.size == 3 }
        assertFalse(receiver(screen).owner.isFirstNameCorrect.isValid)
        assertFalse(address(screen).visibility.isZipCorrect.isValid)
        assertFalse(card(screen).listener.isCardNumberCorrect.isValid)
    }

    @Test
    fun validFormsMakeTheOrderAndOpenThePaymentScreen() {
        Payments.holdWork() // the payment screen schedules its status check
        val (host, screen) = open(2)
        waitFor("sections built") { screen.adapter.items2.size == 1 }
        fillForms(screen)
        (screen.adapter.serviceItem.item as CheckoutItem).onClickCallback.invoke()
        waitFor("payment screen") { host.shown() is PaymentFragment }
        val order = host.shown()!!.requireArguments().getParcelable<CheckoutData>("DATA_CART")!!
        assertEquals("Anna", order.userData.name)
        assertEquals("4111111111111111", order.payment.card.pan)
        assertEquals(1, order.availableProducts.size)
        assertEquals(screen.viewModel.sessionId, host.shown()!!.requireArguments().getString("PAYMENT_ID"))
    }

    @Test
    fun fieldRulesFollowTheCountry() {
        assertTrue(Validators.validatePostalCode(Country.POLAND, "00-950").isValid)
        assertFalse(Validators.validatePostalCode(Country.POLAND, "00950").isValid)
        assertTrue(Validators.validatePostalCode(Country.USA, "10001-1234").isValid)
        assertFalse(Validators.validateName("Anna2").isValid)
        assertTrue(Validators.validateName("Anne-Marie").isValid)
        assertFalse(Validators.validateAddress("  ").errorMessage.isEmpty())
    }

    @Test
    fun aSavedCardIsOfferedAndRemovedAfterConfirmation() {
        runBlocking { App.appComponent.cardRepository.value.addCard(Card("card-1", "4111 **** 1111")) }
        val (_, screen) = open(2)
        waitFor("saved card offered") { card(screen).card.listOfCards.map { it.id } == listOf("card-1") }
        screen.adapter.onItemClick.invoke(card(screen).card.selectedCard)
        assertEquals(1, App.appComponent.cardRepository.value.readCards().size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("card removed") { card(screen).card.listOfCards.isEmpty() }
        assertTrue(App.appComponent.cardRepository.value.readCards().isEmpty())
    }
}
