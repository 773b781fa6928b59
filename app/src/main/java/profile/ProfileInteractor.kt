/*
 * Wraps OrderRepository so that reading and rewriting the cached orders both run on the dispatcher
 * passed in, not the caller's thread.
 */
package profile

import app.order.OrderRepository
import com.melrovio.ua.data.OrderModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The profile's order history (orders.txt): read on the given dispatcher; a paid order is put in
 * front.
 */
class ProfileInteractor(private val dispatcher: CoroutineDispatcher, private val repository: OrderRepository) {
    suspend fun getOrders(): List<OrderModel> = withContext(dispatcher) { repository.loadCachedOrders() }

    suspend fun increaseOrderHistory(order: OrderModel) = withContext(dispatcher) {
        // A stored order with the same id is dropped before saving, so saving again moves it to
        // the front without a duplicate: cached [B, A] plus a new A gives [A, B].
        repository.saveOrders(listOf(order) + repository.loadCachedOrders().filter { it.id != order.id })
    }
}
