/*
 * Pairs a price with a max_items count, read from JSON by ItemsRangeJsonAdapter.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemsRange(
    @JvmField
    val price: Int,
    @JvmField
    @Json(name = "max_items") val maxItems: Int
)
