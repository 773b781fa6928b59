/*
 * Holds an order record with ids, a signature, costs, delivery data, items, products and a mutable
 * retryCount, and only deliveryCost and goodsCost may be null. Properties marked @JvmField are
 * exposed to Java as plain fields.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingOrder_v0(
        @JvmField
        val countryData: CountryData,
        @JvmField
        val requestId: String,
        @JvmField
        val customerId: String,
        val internalSignature: String,
        val totalCost: Int,
        @JvmField
        val products: List<ProductInOrder_v0>,
        @JvmField
        val orderModel: OrderModel,
        val delivery: Delivery,
        val items: List<Item>,
        val deliveryCost: Int?,
        val goodsCost: Int?,
        val deliveryService: String,
        @JvmField
        var retryCount: Int
)
