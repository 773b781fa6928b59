package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

/**
 * That's one of suggested entries.
 */
@JsonClass(generateAdapter = true)
data class Suggest(val name: String, val shardKey: String, val query: String, val filters: String)
