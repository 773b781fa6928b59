package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

/**
 * deliveryCost and goodsCost are the only nullable fields; every other field, retryCount included,
 * is required.
 */
@JsonClass(generateAdapter = true)
data class PendingOrder_v0(
        val countryData: CountryData,
        val requestId: String,
        val customerId: String,
        val internalSignature: String,
        val totalCost: Int,
        val products: List<ProductInOrder_v0>,
        val orderModel: OrderModel,
        val delivery: Delivery,
        val items: List<Item>,
        val deliveryCost: Int?,
        val goodsCost: Int?,
        val deliveryService: String,
        var retryCount: Int
)
