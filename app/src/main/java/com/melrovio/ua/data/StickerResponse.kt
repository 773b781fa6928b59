/*
 * Carries an optional sticker string and optional error text from JSON.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerResponse(
    val sticker: String?,
    val error: String?
)
