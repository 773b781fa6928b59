/*
 * Holds the product list that a catalog carries under its data key.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogData(
    val products: List<Product>
)
