/*
 * Wrapper whose single required data field holds the CategoryMeta payload.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryMetaData(val data: CategoryMeta)
