/*
 * Data model for a card, mapped to the JSON keys card_id and card_mask.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
    @JvmField
    @Json(name = "card_id") val id: String,
    @JvmField
    @Json(name = "card_mask") val mask: String
)
