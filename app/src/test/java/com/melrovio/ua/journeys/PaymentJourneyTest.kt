/*
 * Drives the payment step end to end. pay() reaches the payment screen, the test settles the
 * payment id at the Payments gateway, and the app's background check or the screen's own polling
 * brings the result back to the cart. The companion helpers are shared with other journeys;
 * paidOrder in particular feeds OrderJourneyTest. Order matters: the id must be among the pending
 * orders before setPayment is called, and a check must be queued before runChecks can run it.
 * Dialog assertions read the latest Robolectric dialog, so each one follows the step that shows
 * that dialog.
 */
package com.melrovio.ua.journeys

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.cart.CartFragment
import app.checkout.CheckoutData
import app.config.PreferencesHolder
import app.payment2.PaymentFragment
import com.melrovio.ua.Payments
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.AppDriver.back
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.userTap
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.journeys.CartJourneyTest.Companion.confirm
import com.melrovio.ua.journeys.CartJourneyTest.Companion.find
import com.melrovio.ua.journeys.CartJourneyTest.Companion.opened
import com.melrovio.ua.journeys.CartJourneyTest.Companion.lines
import com.melrovio.ua.journeys.CheckoutJourneyTest.Companion.checkout
import com.melrovio.ua.journeys.CheckoutJourneyTest.Companion.pay
import com.melrovio.ua.screens.cart.ui.CollapseView
import com.melrovio.ua.screens.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** From the start: checkout -> payment screen -> the gateway's answer -> the result back in the cart. */
@RunWith(RobolectricTestRunner::class)
class PaymentJourneyTest {
    companion object {
        /**
         * A getter rather than a stored value, so each read goes through App.appComponent as it
         * stands at that moment.
         */
        val storage get() = App.appComponent.getLocalStorage()

        /** Pays for the dress with a new card; the order is placed pending, then the test settles it at the gateway. */
        fun payAnd(status: String, reason: String? = null): Triple<MainActivity, PaymentFragment, String> {
            val (activity, payment) = pay()
            val id = payment.requireArguments().getString("PAYMENT_ID")!!
            // Ensures the app has recorded the order as pending before its status is set at the
            // gateway.
            waitFor("the pending order") { id in storage.loadPendingOrders() }
            Payments.setPayment(id, status, reason)
            return Triple(activity, payment, id)
        }

        /** A paid order, settled by the background check: the payment screen has closed back to the cart. */
        fun paidOrder(): Pair<MainActivity, String> {
            val (activity, _, id) = payAnd("paid")
            // waitTimed advances the main looper 250 ms per try so the delayed work that queues
            // the check can run; runChecks then executes it and the screen closes to the cart.
            waitTimed("the check scheduled") { Payments.enqueuedChecks().isNotEmpty() }
            Payments.runChecks()
            waitFor("back at the cart") { activity.top() is CartFragment }
            return activity to id
        }

        /** Like waitFor, but lets the app's clock run too: the payment screen polls the gateway with delays. */
        fun waitTimed(what: String, check: () -> Boolean) =
            waitFor(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); check() }

        /**
         * The cast and the !! throw unless the latest dialog is an AlertDialog with a message
         * view, so callers use it only after a dialog has been shown.
         */
        fun dialogText() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /** Paid -> card saved, check run, the screen closes to the cart; success dialog, then the rate prompt. */
    @Test
    fun paidOrderEndsInTheSuccessDialogAndTheRatePrompt() {
        val (activity, id) = paidOrder()
        waitFor("the saved card") { App.appComponent.cardRepository.value.readCards().isNotEmpty() }
        // Exactly one card must be saved after a single payment, and only its masked number is
        // compared.
        assertEquals("411111******1111", App.appComponent.cardRepository.value.readCards().values.single().mask)
        assertEquals(listOf(id), storage.loadOrders().map { it.id })
        assertTrue(storage.loadPendingOrders().isEmpty())
        waitFor("the success dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.willSendInfoToEmail), dialogText())
        confirm()
        // confirm() closes the success dialog, after which the rate prompt is the latest dialog;
        // its negative button must store false under the show-rate key.
        assertEquals(activity.getString(R.string.rateWildberries), dialogText())
        confirm(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(PreferencesHolder.getDefaultSharedPreferences().getBoolean("show_rate_key", true))
        // The paid line leaves the cart asynchronously, hence a wait instead of an assertion.
        waitFor("the paid line gone") { lines().isEmpty() }
    }

    /** A declined payment closes the screen; the cart explains why and keeps the line. */
    @Test
    fun declinedPaymentShowsTheReasonInTheCart() {
        val (activity, _, _) = payAnd("failed", "NotEnoughMoneyError")
        // No background check is run here; the screen's polling closes it, so the clock must
        // advance through waitTimed.
        waitTimed("back at the cart") { activity.top() is CartFragment }
        waitFor("the failure dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(activity.getString(R.string.notEnoughMoney), dialogText())
        // The cart still holds the same single line it had before paying.
        assertEquals(listOf("M" to 1), lines())
    }

    /** The bank asks for 3-D Secure: its page opens in the screen's WebView; the return address starts the status check. */
    @Test
    fun threeDSecurePageOpensAndItsReturnAddressStartsTheCheck() {
        val (_, payment, id) = payAnd("3ds")
        val web = payment.requireView().findViewById<WebView>(R.id.webView)!!
        // The bank's page is loaded after a poll, so the clock must move; the loaded address
        // carries the payment id.
        waitTimed("the 3-D Secure page") { shadowOf(web).lastLoadedUrl == "https://shop.example/3ds?id=$id" }
        val progress = payment.requireView().findViewById<View>(R.id.progressBar)!!
        assertEquals(View.GONE, progress.visibility)
        // A hand-built request for the return address, passed straight to the WebView's client.
        val completed = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://shop.example/completed/?id=$id")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning true means the WebView does not load the address itself; the screen instead
        // shows its progress and queues a status check, as the asserts after idle confirm.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, completed))
        idle()
        assertEquals(View.VISIBLE, progress.visibility)
        assertTrue(Payments.enqueuedChecks().isNotEmpty())
    }

    /** The screen shows its progress while the order is pending; Back cancels it: back at the cart, no result dialog. */
    @Test
    fun backCancelsThePayment() {
        val (activity, payment) = pay()
        // pay() returns while the order is still pending, so the progress bar is already visible.
        assertEquals(View.VISIBLE, payment.requireView().findViewById<View>(R.id.progressBar)!!.visibility)
        activity.back()
        waitFor("back at the cart") { activity.top() is CartFragment }
        // Cancelling must show no result dialog; having no dialog at all also passes.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        assertEquals(listOf("M" to 1), lines())
    }

    /** The card the gateway returned is offered, pays by its token, and is removed after confirmation. */
    @Test
    fun aSavedCardIsOfferedPaysByTokenAndIsRemovedAfterConfirmation() {
        val (activity, _, _) = payAnd("paid")
        // No background check runs in this test; the card is saved through the screen's polling,
        // so the clock has to advance.
        waitTimed("the saved card") { App.appComponent.cardRepository.value.readCards().isNotEmpty() }
        val saved = App.appComponent.cardRepository.value.readCards().values.single()
        activity.back()
        val cart = activity.top() as CartFragment
        // Looked up afresh on each call, since the cart is left and re-entered between uses.
        fun savedRow() = cart.opened(cart.find<ViewGroup>(R.id.cardSelector)).getChildAt(0)
        waitFor("the card offered") { savedRow().findViewById<TextView>(R.id.radioButton)!!.text.contains("1111") }
        savedRow().findViewById<View>(R.id.radioButton)!!.userTap()
        cart.checkout()
        waitFor("the payment screen") { activity.top() is PaymentFragment }
        val order = activity.top()!!.requireArguments().getParcelable<CheckoutData>("DATA_CART")!!
        // The checkout data handed to the payment screen must carry the saved card's id together
        // with payment type 1.
        assertEquals(saved.id to 1, order.payment.cardId to order.payment.type)
        activity.back()
        waitFor("back at the cart") { activity.top() is CartFragment }
        // Back at the cart the card is selected again, and only then is its remove icon expected
        // to be visible.
        savedRow().findViewById<View>(R.id.radioButton)!!.userTap()
        val remove = savedRow().findViewById<View>(R.id.ivRemove)!!
        assertEquals(View.VISIBLE, remove.visibility)
        remove.userTap()
        // The confirmation dialog names the card by its last digits.
        assertTrue(dialogText().contains("1111"))
        confirm()
        waitFor("the card removed") { App.appComponent.cardRepository.value.readCards().isEmpty() }
    }

    /** The gateway finds a saved card's data expired: the card is dropped and the screen closes to the cart. */
    @Test
    fun anExpiredSavedCardIsDroppedAndTheScreenCloses() {
        val (activity, _, _) = payAnd("paid")
        waitTimed("the saved card") { App.appComponent.cardRepository.value.readCards().isNotEmpty() }
        activity.back()
        val cart = activity.top() as CartFragment
        val saved = { (cart.find<View>(R.id.cardSelector) as ViewGroup).getChildAt(0).findViewById<TextView>(R.id.radioButton)!! }
        waitFor("the card offered") { saved().text.contains("1111") }
        (cart.find<View>(R.id.cardSelector).parent.parent as View).findViewById<CollapseView>(R.id.viewCollapse)!!
            .takeIf { it.isCollapsed() }?.userTap() // the card section, collapsed as the cart was left
        saved().userTap()
        cart.checkout()
        waitFor("the payment screen") { activity.top() is PaymentFragment }
        val id = activity.top()!!.requireArguments().getString("PAYMENT_ID")!!
        waitFor("the pending order") { id in storage.loadPendingOrders() }
        // With this reason the app drops the saved card as well as closing the screen.
        Payments.setPayment(id, "failed", "payment data are expired")
        waitTimed("back at the cart") { activity.top() is CartFragment }
        waitFor("the card removed") { App.appComponent.cardRepository.value.readCards().isEmpty() }
    }
}
