/*
 * Checks the payment status of each order held in local storage as a background WorkManager job.
 * doWork loads a snapshot of the pending orders and asks the payment repository for each order's
 * status. Depending on the answer, it either removes the order and posts a result event or raises
 * the order's retry count. The helpers reload the stored map and write it back whole, so each
 * change lands on the latest stored state.
 */
package com.melrovio.ua.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melrovio.ua.App
import com.melrovio.ua.data.PaymentStatusRequest
import com.melrovio.ua.data.PendingOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.payment3.PaymentRepository
import app.cart.ContextUtils.logDebug
import app.cart.domain.CartInteractor
import profile.ProfileInteractor
import app.checkout.PaymentResult

class PaymentStatusWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Dependencies are fetched from the application component when the worker is constructed.
     */
    private val pendingOrderStore = App.getAppComponent().localStorage()
    private val paymentRepository: PaymentRepository = App.getAppComponent().paymentRepository.value
    private val profileInteractor: ProfileInteractor = App.getAppComponent().profileInteractor.value
    private val cartInteractor: CartInteractor = App.getAppComponent().cartInteractor()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {

        val pendingOrders = getOrdersFromCache()
        // This flag is shared across the whole loop, so one unresolved order is enough to make the
        // entire run ask WorkManager for a retry.
        var needRetry = false

        pendingOrders.values.forEach {
            val merchantId = it.countryData.merchantId
            val userId = it.customerId
            val transactionId = it.requestId

            val statusRequest = PaymentStatusRequest(
                merchant = merchantId,
                user = userId,
                transaction = transactionId
            )

            try {
                val statusResponse = paymentRepository.getPaymentStatus(statusRequest)
                // Status values other than those listed leave the order stored and do not set
                // needRetry.
                when (statusResponse.status) {
                    "succeeded" -> {
                        // The order is removed before the follow-up calls. If one of those calls
                        // throws, the catch below stores the order again with a higher retry
                        // count.
                        removePendingOrder(it.requestId)
                        profileInteractor.increaseOrderHistory(it.order)
                        paymentRepository.postPaymentStatusEvent(PaymentResult.Succeed(transactionId))
                        cartInteractor.checkoutCart(it.products.map { item -> item.product.id })
                    }
                    "failed" -> {
                        removePendingOrder(it.requestId)
                        paymentRepository.postPaymentStatusEvent(PaymentResult.Failed(it.requestId, statusResponse.failReason.orEmpty()))
                    }
                    "pending", "is_waiting_for_capture", "unknown" -> {
                        needRetry = true
                        processPendingOrder(it)
                    }
                }
            } catch (e: Exception) {
                needRetry = true
                processPendingOrder(it)
            }

            logDebug(this@PaymentStatusWorker, "DELIVERY_WORKER RETRY: id:${it.requestId} retryCount:${it.retryCount}, needRetry:$needRetry")
        }

        if (needRetry) {
            Result.retry()
        } else {
            Result.success()
        }
    }

    // Drops the order once it has been checked 20 times, otherwise stores the increased retry count.
    private suspend fun processPendingOrder(pendingOrder: PendingOrder) {
        // This changes the entry held in the snapshot. For example, a count of 19 becomes 20,
        // meets the limit, and the order is removed instead of saved.
        pendingOrder.retryCount++
        if (pendingOrder.retryCount >= 20) {
            removePendingOrder(pendingOrder.requestId)
        } else {
            updatePendingOrder(pendingOrder)
        }
    }

    private suspend fun getOrdersFromCache(): MutableMap<String, PendingOrder> {
        return try {
            pendingOrderStore.loadPendingOrders().toMutableMap()
        } catch (e: Exception) {
            // A failed load reads as no pending orders, so doWork then reports success.
            LinkedHashMap()
        }
    }

    private suspend fun updatePendingOrder(order: PendingOrder) {
        // The map is reloaded rather than taken from doWork's snapshot, so removals made earlier
        // in the same run are not written back.
        val orders = getOrdersFromCache()
        val newMap = orders.toMutableMap()
        newMap[order.requestId] = order
        pendingOrderStore.savePendingOrders(newMap)
    }


    private suspend fun removePendingOrder(id: String) {
        val orders = getOrdersFromCache()
        val newMap = orders.toMutableMap()
        newMap.remove(id)
        pendingOrderStore.savePendingOrders(newMap)
    }
}
