package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds only card_id; cardId is a var, so it can be reassigned after parsing.
 */
@JsonClass(generateAdapter = true)
data class CardToken(
    @Json(name = "card_id") var cardId: String
)
