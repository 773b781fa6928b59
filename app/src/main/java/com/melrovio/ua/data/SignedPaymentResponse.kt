/*
 * Holds the single internal_sign string returned for a signed payment request.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignedPaymentResponse(
    @Json(name = "internal_sign") val internalSign: String
)
