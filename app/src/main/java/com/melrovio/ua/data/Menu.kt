/*
 * A version number plus a list of Category entries, read through MenuJsonAdapter.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Menu(
    val version: Int,
    val data: List<Category>
)
