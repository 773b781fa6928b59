/*
 * A JSON payload that carries payment data, an order and a signature under the key names given.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderRequest(
    @Json(name = "wbpay") val payment: PaymentData,
    val order: Order,
    @Json(name = "internal_signature")val signature: String
)
