/*
 * Describes the body of a signed payment request and its line items, mapping Kotlin property names
 * to snake_case JSON keys where the two differ.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedPaymentRequest(
    @Json(name = "order_id") val orderId: String,
    val user: String,
    val sum: Int,
    @Json(name = "delivery_cost") val deliveryCost: Int,
    @Json(name = "delivery_service") val deliveryService: String,
    val currency: String,
    @Json(name = "catalog_params") val catalogParams: String,
    val items: List<PaymentItem>
) {
    /**
     * Each item pairs a product id (nm_id) and an option id (chrt_id) with a quantity.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentItem(
        @Json(name = "nm_id") val productId: Int,
        @Json(name = "chrt_id") val optionId: Int,
        val quantity: Int
    )
}
