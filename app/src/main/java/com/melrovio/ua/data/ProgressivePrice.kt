package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The three Int fields are required; ranges may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class ProgressivePrice(
    @Json(name = "default_price_max_items") val defaultPriceMaxItems: Int,
    @Json(name = "next_items_step") val nextItemsStep: Int,
    @Json(name = "next_price_step") val nextPriceStep: Int,
    val ranges: List<ItemsRange>?
)
