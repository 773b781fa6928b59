/*
 * A response shape in which result is required and the other three fields may be null or absent.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatusResponse(
    val result: Int,
    @Json(name = "auth3dsUrl") val authURL: String?,
    val card: Card?,
    val error: String?,
)
