package app.order

import app.catalog2.OrderFragmentFactory
import app.config.RegionSettings
import app.payment2.Payments
import app.util.NavigateToWebCommand
import com.melrovio.de.databinding.FragmentOrderBinding
import com.melrovio.ua.App
import com.melrovio.ua.data.OrderModel
import com.melrovio.ua.data.UserData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import scrc.TabHost
import java.util.UUID

/** The order screen as the profile's order card opens it (OrderFragmentFactory), with tracking from the orders stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OrderScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = stubs.StubServer.start()
    }

    @Before
    fun work() = Payments.holdWork()

    /** A paid order in the history, as the payment check leaves it. */
    private fun paidOrder(): OrderModel = runBlocking {
        val id = UUID.randomUUID().toString()
        val data = Payments.checkout()
        val interactor = Payments.interactor()
        val country = RegionSettings.country
        val sign = interactor.signPayment(id, data.userData.customerId, country.countryId, data.availableProducts,
            data.totalCost, data.deliveryCost, data.deliveryService)
        interactor.submitPayment(id, data, interactor.getSticker(), sign.internalSign,
            interactor.paymentRepository.getPaymentPublicKey(), country)
        interactor.addPendingOrder(id, data, country)
        App.appComponent.getLocalStorage().writeFile("user.txt",
            App.appComponent.getMoshi().adapter(UserData::class.java).toJson(data.userData))
        Payments.setPayment(id, "paid")
        val order = App.appComponent.getLocalStorage().loadPendingOrders().getValue(id).order
        App.appComponent.profileInteractor.value.increaseOrderHistory(order)
        order
    }

    /** O5, which the journey (com.melrovio.ua.journeys.OrderJourneyTest) can't pull: refreshing asks again and ends the spinner. */
    @Test
    fun pullToRefreshFetchesTheTrackingAgain() {
        val host = TabHost.start()
        host.router.navigate(NavigateToWebCommand(null, OrderFragmentFactory(paidOrder())))
        val screen = host.shown() as OrderFragment
        val binding = FragmentOrderBinding.bind(screen.requireView())
        Payments.await("the tracking") { screen.adapter.value.itemCount == 3 }
        binding.swipeRefreshLayout.isRefreshing = true
        app.ui.CartRefreshListener(screen).onRefresh()
        Payments.await("the refresh to end") { !binding.swipeRefreshLayout.isRefreshing }
        assertEquals(3, screen.adapter.value.itemCount)
    }
}
