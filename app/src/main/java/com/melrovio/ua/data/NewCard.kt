/*
 * Four mutable string fields: an expiry month and year, plus pan and csc. The expiry fields use
 * snake_case JSON keys.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewCard(
    @Json(name = "expire_month") var expireMonth: String,
    @Json(name = "expire_year") var expireYear: String,
    var pan: String,
    var csc: String
)
