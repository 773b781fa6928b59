/*
 * Holds one feedback entry for JSON. Rate, datetime and text are required, the rest may be null,
 * and matchingSize maps to "matching_size".
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feedback(
    val rate: Int,
    val datetime: Long,
    val text: String,
    val color: String?,
    val size: String?,
    val photos: List<String>?,
    @Json(name = "matching_size") val matchingSize: Int?
)
