/*
 * Category metadata payload with its filter list and total count, both required.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryMeta(val filters: List<Filter>, val total: Int)
