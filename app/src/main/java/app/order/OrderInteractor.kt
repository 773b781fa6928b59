package app.order

import com.melrovio.ua.data.OrderModel
import com.melrovio.ua.data.OrderTrackingInfo
import com.melrovio.ua.data.UserData
import app.ui.decoration.BindableItem
import app.ui.decoration.ListItem

class OrderInteractor constructor(
    val rowsBuilder: OrderApi, private val repository: OrderRepository
) {

    suspend fun getShipmentsIfNeeded(orderModel: OrderModel): List<BindableItem<out ListItem>> {
        // With no stored user, the customer id comes from a default UserData.
        val customerId = (repository.localStorage.loadUser() ?: UserData()).customerId
        val orderTrackingInfo = getOrderTrackingInfo(
            orderId = orderModel.id,
            customerId = customerId,
        )
        // The caller's model is left unchanged; the fetched info reaches only the built items.
        val order = orderModel.copy(orderTrackingInfo = orderTrackingInfo)
        return rowsBuilder.buildItems(order)
    }

    /*
    *
    * Stores the tracking info in the cached copy of the order
    * */
    suspend fun updateTrackingInfo(
        orderId: String,
        orderTrackingInfo: OrderTrackingInfo
    ) {
        val orders = repository.loadCachedOrders().toMutableList()
        var index = 0
        var order: OrderModel? = null
        // Stops at the matching order, or at the last one if none matches
        if (orders.lastIndex >= 0) {
            while (true) {
                order = orders[index]
                if (order.id == orderId || index + 1 > orders.lastIndex) break
                ++index
            }
        }
        // Only the matching order is replaced; an order missing from the cache changes nothing.
        order?.takeIf { it.id == orderId }?.let {
            // Replacing at the same index keeps the cached order sequence. An empty country
            // code takes the default from rowsBuilder.
            orders[index] = it.copy(
                orderTrackingInfo = orderTrackingInfo,
                countryCode = it.countryCode.ifEmpty { rowsBuilder.defaults.countryCode }
            )
        }
        repository.saveOrders(orders)
    }

    suspend fun getOrderTrackingInfo(
        orderId: String, customerId: String
    ): OrderTrackingInfo {
        val orderTrackingInfo = repository.getOrderTrackingInfo(
            customerId = customerId, orderId = orderId,
        )
        // Every successful fetch is also written to the cache. A failed fetch throws before
        // anything is cached.
        updateTrackingInfo(
            orderId = orderId, orderTrackingInfo = orderTrackingInfo
        )
        return orderTrackingInfo
    }
}
