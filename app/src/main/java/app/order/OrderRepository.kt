/*
 * Fetches an order's tracking info over HTTP with OkHttp and parses the reply with Moshi. It also
 * reads and writes the cached order list through LocalStorage.
 */
package app.order

import app.config.LocalStorage
import app.network.await
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melrovio.ua.data.OrderModel
import com.melrovio.ua.data.OrderTrackingInfo
import okhttp3.OkHttpClient
import okhttp3.Request

class OrderRepository(
    private val client: OkHttpClient,
    private val moshi: Moshi,
    val localStorage: LocalStorage,
) {

    suspend fun getOrderTrackingInfo(
        orderId: String, customerId: String,
    ): OrderTrackingInfo {
        val url = "https://orders-api.example/api/v1/order?id=${orderId}&customer=${customerId}"
        val request: Request = Request.Builder().url(url).build()
        val response = client.newCall(request).await()
        // A failed status closes the response and throws with only the status code as the message,
        // for example "404".
        if (!response.isSuccessful) {
            response.close()
            throw Exception("${response.code}")
        }

        // Either assertion throws if the body is missing or the JSON parses to null.
        return moshi.adapter(OrderTrackingInfo::class.java).fromJson(response.body!!.string())!!
    }

    /**
     * A failed or null load becomes an empty list, so callers never get null.
     */
    suspend fun loadCachedOrders(): List<OrderModel> {
        var orders: List<OrderModel>? = null
        try {
            orders = localStorage.loadOrders()
        } catch (e: Exception) {
        }

        if (orders == null) {
            orders = mutableListOf()
        }
        return orders
    }

    suspend fun saveOrders(orders: List<OrderModel>) {
        // The list is serialized as a JSON array and written to orders.txt.
        val ordersType = Types.newParameterizedType(MutableList::class.java, OrderModel::class.java)
        val adapter = localStorage.moshi.adapter<List<OrderModel>>(ordersType)
        val s = adapter.toJson(orders)
        localStorage.writeFile("orders.txt", s)
    }
}
