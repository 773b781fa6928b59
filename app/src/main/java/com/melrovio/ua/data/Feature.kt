/*
 * A named feature with optional value and measure strings, mapped from JSON.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feature(
    val name: String,
    val value: String?,
    val measure: String?,
)
