/*
 * Holds pricing steps read from snake_case JSON keys: three required integers plus an optional
 * list of ItemsRange entries.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressivePrice(
    @JvmField
    @Json(name = "default_price_max_items") val defaultPriceMaxItems: Int,
    @JvmField
    @Json(name = "next_items_step") val nextItemsStep: Int,
    @JvmField
    @Json(name = "next_price_step") val nextPriceStep: Int,
    @JvmField
    val ranges: List<ItemsRange>?
)
