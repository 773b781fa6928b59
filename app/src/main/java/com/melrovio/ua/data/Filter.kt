/*
 * Describes a filter for JSON with every field defaulted, so absent keys are allowed. The prices
 * map to "minPriceU" and "maxPriceU".
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Filter(
    val name: String = "",
    val key: String = "",
    val items: List<FilterOption>? = null,
    @Json(name = "minPriceU") val minPrice: Int? = null,
    @Json(name = "maxPriceU") val maxPrice: Int? = null
)
