/*
 * Fills the cart's receiver, address and card forms as a user does, then checks validation,
 * persistence and the hand-off to the payment screen. The companion holds fixed form data keyed by
 * field id, plus helpers that other tests can import. type writes a map of values field by field,
 * checkout presses the button after the clock has moved on, and pay chains cartWith, type and
 * checkout to reach PaymentFragment. Every path starts from cartWith, imported from
 * CartJourneyTest, which returns the activity and the cart fragment with one size chosen.
 */
package com.melrovio.ua.journeys

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.cart.CartFragment
import app.payment2.PaymentFragment
import com.melrovio.ua.Payments
import com.google.android.material.textfield.TextInputLayout
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.AppDriver
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.tap
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.AppDriver.userTap
import com.melrovio.ua.journeys.CartJourneyTest.Companion.cartWith
import com.melrovio.ua.journeys.CartJourneyTest.Companion.find
import com.melrovio.ua.journeys.CartJourneyTest.Companion.opened
import com.melrovio.ua.screens.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** From the start: the cart's receiver, address and card forms, their checks, and making the order. */
@RunWith(RobolectricTestRunner::class)
class CheckoutJourneyTest {
    companion object {
        /**
         * The last two digits of the year after the current one, taken from Calendar plus one
         * modulo 100, so the card's expiry always lies ahead.
         */
        val nextYear = ((Calendar.getInstance().get(Calendar.YEAR) + 1) % 100).toString()
        /**
         * The maps are keyed by EditText id, so they can be joined with + and have a field dropped
         * with -, as the error test does.
         */
        val receiver = mapOf(R.id.etName to "Anna", R.id.etSurName to "Berg", R.id.etPhoneNumber to "+4915123456789", R.id.etEmail to "anna@example.com")
        val address = mapOf(R.id.etAddress to "Hauptstrasse 1", R.id.etCity to "Berlin", R.id.etRegion to "Berlin", R.id.etPostal to "10115")
        val card = mapOf(R.id.etCardNumber to "4111111111111111", R.id.etValidMonth to "12", R.id.etValidYear to nextYear, R.id.etValidCVC to "123")

        /** Types each value into its field as a user does: open the section if collapsed, focus the field, type, move on. */
        fun CartFragment.type(fields: Map<Int, String>) {
            for ((id, text) in fields) {
                val field = opened(find<EditText>(id))
                // Focusing before setText, and idling after each field, lets the focus-change
                // handlers see each field entered and then left, in map order.
                field.requestFocus()
                field.setText(text)
                idle()
            }
            // Clears focus from whatever still holds it, so the last field also counts as left,
            // which is when typed values are saved.
            binding!!.recyclerView.findFocus()?.clearFocus()
            idle()
        }

        /**
         * Presses Checkout as a user does, a while after the cart opened: the button drops presses within
         * 1 s of the last one counted from boot (elapsedRealtime), and Robolectric's clock starts near 0.
         */
        fun CartFragment.checkout() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            find<View>(R.id.btnCheckout).userTap()
        }

        /** Cart with the dress in size M, forms filled, checkout pressed: the payment screen. */
        fun pay(): Pair<MainActivity, PaymentFragment> {
            Payments.holdWork() // before the app starts: the tests run the status check themselves (PaymentStatusWorker.doWork)
            val (activity, cart) = cartWith("M")
            cart.type(receiver + address + card)
            cart.checkout()
            // The checkout result arrives asynchronously, so the payment screen is awaited before
            // the cast below.
            waitFor("the payment screen") { activity.top() is PaymentFragment }
            return activity to activity.top() as PaymentFragment
        }
    }

    /**
     * Gives an empty string when the layout shows no error, so tests can compare with "".
     */
    private fun CartFragment.error(id: Int) = find<TextInputLayout>(id).error?.toString().orEmpty()

    /** What is typed is saved when a field is left and is there again when the cart is rebuilt. */
    @Test
    fun typedReceiverAndAddressAreSavedAndComeBackAfterARefresh() {
        val (activity, cart) = cartWith("M")
        cart.type(receiver + address)
        // The user is saved asynchronously. etPostal is the last key of receiver + address, so its
        // value being stored means every field before it was left and saved.
        waitFor("user.txt") { App.appComponent.getLocalStorage().loadUser()?.zipCode == "10115" }
        assertEquals("anna@example.com", App.appComponent.getLocalStorage().loadUser()!!.email)

        // Switching to Profile and back rebuilds the cart forms, which must then be filled again
        // from the saved user.
        activity.tap(R.id.tab_profile)
        activity.tap(R.id.tab_cart)
        waitFor("the rebuilt forms") { cart.find<EditText>(R.id.etSurName).text.toString() == "Berg" }
        assertEquals("Hauptstrasse 1", cart.find<EditText>(R.id.etAddress).text.toString())
    }

    /** With mistakes: a wrong card number, month and a missing e-mail show on their fields and no order is made. */
    @Test
    fun aWrongCardNumberAndAMissingFieldStopTheOrder() {
        val (activity, cart) = cartWith("M")
        // The minus drops the e-mail. The later pairs replace the card number and month, because
        // adding a pair with an existing key to a Map overwrites its value and keeps its place.
        cart.type(receiver - R.id.etEmail + address + card + (R.id.etCardNumber to "4111111111111112") + (R.id.etValidMonth to "13"))
        cart.checkout()
        waitFor("the errors") { cart.error(R.id.tilCardNumber).isNotEmpty() }
        assertTrue(cart.error(R.id.tilEmail).isNotEmpty())
        // The correct name shows no error, so errors are reported per field and not for the whole
        // form.
        assertEquals("", cart.error(R.id.tilName))
        // The wrong month has the error look (state_error), the right CVC the normal one.
        fun fill(id: Int) = (cart.find<EditText>(id).background.current as android.graphics.drawable.GradientDrawable).color
        assertNotEquals(fill(R.id.etValidCVC), fill(R.id.etValidMonth))
        assertTrue(activity.top() is CartFragment)
        // A failed validation leaves no pending order in local storage.
        assertFalse(App.appComponent.getLocalStorage().loadPendingOrders().isNotEmpty())
    }

    /** With every field right the order is made and the payment screen opens with it. */
    @Test
    fun rightFormsOpenThePaymentScreenWithTheOrder() {
        val (_, payment) = pay()
        val order = payment.requireArguments().getParcelable<app.checkout.CheckoutData>("DATA_CART")!!
        assertEquals("Anna", order.userData.name)
        assertEquals("4111111111111111", order.payment.card!!.pan)
        // The only order line is the single product chosen in cartWith, identified by its size's
        // optionId.
        assertEquals(listOf(306100112), order.availableProducts.map { it.size.optionId })
        assertEquals("Hauptstrasse 1", App.appComponent.getLocalStorage().loadUser()!!.address)
    }
}
