package com.melrovio.ua.worker

import androidx.work.ListenableWorker.Result
import com.melrovio.ua.App
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.Payments
import com.melrovio.ua.journeys.PaymentJourneyTest.Companion.payAnd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The background payment-status check, run as WorkManager runs it (doWork), over an order the app's payment
 * screen placed (from MainActivity, see PaymentJourneyTest); the paid order is the payment journey's.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentStatusWorkerTest {
    private val storage get() = App.appComponent.getLocalStorage()

    @Test
    fun aFailedOrderIsSettledWithoutARetry() {
        payAnd("failed", "NotEnoughMoneyError")
        assertEquals(Result.success(), Payments.runChecks())
        assertTrue(storage.loadPendingOrders().isEmpty())
        assertTrue(storage.loadOrders().isEmpty())
    }

    @Test
    fun anOrderStillUnpaidIsRetriedAndDroppedAfterTwentyChecks() {
        val (_, _, id) = payAnd("pending")
        assertEquals(Result.retry(), Payments.runChecks())
        assertEquals(1, storage.loadPendingOrders().getValue(id).retryCount)
        storage.savePendingOrders(mapOf(id to storage.loadPendingOrders().getValue(id).apply { retryCount = 19 }))
        assertEquals(Result.retry(), Payments.runChecks())
        assertTrue(storage.loadPendingOrders().isEmpty())
    }
}
