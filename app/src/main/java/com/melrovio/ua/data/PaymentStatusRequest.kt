/*
 * Holds the merchant, user and transaction strings of a payment status request.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

/**
 * JSON keys equal the property names, and all three are required.
 */
@JsonClass(generateAdapter = true)
data class PaymentStatusRequest(
    val merchant: String,
    val user: String,
    val transaction: String
)
