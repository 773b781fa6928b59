/*
 * Bundles country data, request and customer ids, an order, its products and a mutable retryCount
 * for Moshi serialization.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingOrder(
        val countryData: CountryData,
        val requestId: String,
        val customerId: String,
        val order: OrderModel,
        val products: List<ProductInOrder>,
        var retryCount: Int
)
