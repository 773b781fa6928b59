/*
 * Catalog payload with a state, product data and a version that defaults to 0.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Catalog(
    val state: Int,
    val version: Int = 0,
    val data: CatalogData
)
