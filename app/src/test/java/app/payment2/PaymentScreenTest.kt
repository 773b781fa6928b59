package app.payment2

import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.lifecycle.ViewModelProvider
import app.catalog2.ArgFragmentFactory
import app.checkout.CheckoutData
import app.checkout.PaymentMethod
import app.checkout.Resource
import app.util.NavigateToWebCommand
import com.melrovio.ua.App
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import scrc.TabHost
import java.util.UUID

/** What the journeys (com.melrovio.ua.journeys.PaymentJourneyTest) don't reach: the expired saved card and the 3-D Secure return address. The payment screen as checkout opens it (ArgFragmentFactory(paymentId, CheckoutData)) on a tab, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PaymentScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = stubs.StubServer.start()
    }

    private val storage get() = App.appComponent.getLocalStorage()

    @Before
    fun work() = Payments.holdWork()

    private fun open(host: TabHost, id: String, data: CheckoutData): PaymentViewModel {
        host.router.navigate(NavigateToWebCommand(null, ArgFragmentFactory(id, data)))
        val screen = host.shown() as PaymentFragment
        return ViewModelProvider(screen)[PaymentViewModel::class.java]
    }

    /** P10 (the card saved by a paid payment first): an expired saved card is dropped and the screen closes. */
    @Test
    fun paidCardIsSavedThenAnExpiredSavedCardIsDroppedAndTheScreenCloses() {
        val host = TabHost.start()
        val first = UUID.randomUUID().toString()
        Payments.setPayment(first, "paid")
        open(host, first, Payments.checkout())
        Payments.await("the saved card") { App.appComponent.cardRepository.value.readCards().isNotEmpty() }
        val card = App.appComponent.cardRepository.value.readCards().values.single()
        assertEquals("411111******1111", card.mask)
        assertTrue(Payments.enqueuedChecks().isNotEmpty())

        val second = UUID.randomUUID().toString()
        Payments.setPayment(second, "failed", "payment data are expired")
        open(host, second, Payments.checkout(PaymentMethod(null, card.id, 1)))
        Payments.await("the screen to close") { host.shown() !is PaymentFragment }
        Payments.await("the card removal") { App.appComponent.cardRepository.value.readCards().isEmpty() }
    }

    @Test
    fun returnAddressStartsTheCheck() {
        val host = TabHost.start()
        val id = UUID.randomUUID().toString()
        val model = open(host, id, Payments.checkout())
        val completed = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://shop.example/completed/?id=$id")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val screen = host.shown() as PaymentFragment
        Payments.await("the pending order") { id in storage.loadPendingOrders() }
        assertTrue(Payments.enqueuedChecks().isEmpty())
        assertTrue(model.lazyCompletionUrl.value.shouldOverrideUrlLoading(android.webkit.WebView(screen.requireContext()), completed))
        assertEquals(Resource.Loading, model.state.value)
        assertTrue(Payments.enqueuedChecks().isNotEmpty())
    }
}
