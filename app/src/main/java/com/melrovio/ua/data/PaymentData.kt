/*
 * Holds a return_url string with an optional NewCard and an optional CardToken for JSON.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentData(
    @Json(name = "return_url") val returnUrl: String,
    val card: NewCard?,
    val token: CardToken?,
)
