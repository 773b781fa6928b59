package com.melrovio.ua.worker

import androidx.work.ListenableWorker.Result
import app.checkout.PaymentResult
import app.config.RegionSettings
import app.payment2.Payments
import app.tail.Tail
import com.melrovio.ua.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import java.util.UUID

/** The background payment-status check, run as WorkManager runs it (doWork), against the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PaymentStatusWorkerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = stubs.StubServer.start()
    }

    @Before
    fun work() = Payments.holdWork()

    private val storage get() = App.appComponent.getLocalStorage()

    /** Places an order as the payment screen does (sign, submit, record pending); a test then settles it. */
    private fun place(status: String?, reason: String? = null): String = runBlocking {
        val id = UUID.randomUUID().toString()
        val data = Payments.checkout()
        val interactor = Payments.interactor()
        val country = RegionSettings.country
        val sticker = interactor.getSticker()
        val sign = interactor.signPayment(id, data.userData.customerId, country.countryId, data.availableProducts,
            data.totalCost, data.deliveryCost, data.deliveryService)
        interactor.submitPayment(id, data, sticker, sign.internalSign, interactor.paymentRepository.getPaymentPublicKey(), country)
        interactor.addPendingOrder(id, data, country)
        status?.let { Payments.setPayment(id, it, reason) }
        id
    }

    @Test
    fun paidAndFailedOrdersAreSettledAndAPendingOneIsRetried() = runBlocking {
        val cart = App.appComponent.getCartInteractor()
        val line = Payments.line()
        cart.addProductToCart(line.product, line.size, Tail())
        val paid = place("paid")
        val failed = place("failed", "NotEnoughMoneyError")
        val pending = place(null)
        val results = mutableListOf<PaymentResult>()
        val collector = launch(Dispatchers.Unconfined) { App.appComponent.paymentEvents.value.events.collect { results += it } }

        assertEquals(Result.retry(), Payments.runChecks())
        collector.cancel()
        assertEquals(setOf(PaymentResult.Succeed(paid), PaymentResult.Failed(failed, "NotEnoughMoneyError")), results.toSet())
        assertEquals(setOf(pending), storage.loadPendingOrders().keys)
        assertEquals(1, storage.loadPendingOrders().getValue(pending).retryCount)
        assertEquals(listOf(paid), storage.loadOrders().map { it.id })
        assertTrue(cart.getProducts().isEmpty())
    }

    @Test
    fun anOrderStillUnpaidAfterTwentyChecksIsDropped() = runBlocking {
        val id = place(null)
        storage.savePendingOrders(mapOf(id to storage.loadPendingOrders().getValue(id).apply { retryCount = 19 }))
        assertEquals(Result.retry(), Payments.runChecks())
        assertTrue(storage.loadPendingOrders().isEmpty())
    }
}
