/*
 * Holds product details parsed from JSON, where nm_id, options and sizes_table fill id, features
 * and sizesTable, and every field except id may be null.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetails(
    @Json(name = "nm_id")
    val id: Int,
    val description: String?,
    @Json(name = "options")
    val features: List<Feature>?,
    val compositions: List<Feature>?,
    @Json(name = "sizes_table")
    val sizesTable: SizesTable?,
    val colors: List<Int>?
)
