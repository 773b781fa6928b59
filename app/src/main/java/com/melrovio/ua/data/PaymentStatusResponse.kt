/*
 * Holds a payment status reply in which only failReason, read from fail_reason, may be null.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentStatusResponse(
    var status: String,
    val bank: String,
    val time: Int,
    @Json(name = "fail_reason")
    val failReason: String?,
)
