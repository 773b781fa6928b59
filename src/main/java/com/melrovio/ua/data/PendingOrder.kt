package com.melrovio.ua.data

import s3.JsonClass

/**
 * Every field must be present in JSON, including the mutable retryCount.
 */
@JsonClass(generateAdapter = true)
data class PendingOrder(
        val countryData: CountryData,
        val requestId: String,
        val customerId: String,
        val order: OrderModel,
        val products: List<ProductInOrder>,
        var retryCount: Int
)
