package app.payment2

import androidx.lifecycle.ViewModelProvider
import app.catalog2.ArgFragmentFactory
import app.checkout.CheckoutData
import app.checkout.PaymentMethod
import app.util.NavigateToWebCommand
import com.melrovio.ua.App
import org.junit.Assert.assertEquals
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

/** What the journeys (com.melrovio.ua.journeys.PaymentJourneyTest) don't reach: the expired saved card. The payment screen as checkout opens it (ArgFragmentFactory(paymentId, CheckoutData)) on a tab, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PaymentScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = stubs.StubServer.start()
    }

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
}
