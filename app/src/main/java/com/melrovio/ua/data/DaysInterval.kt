/*
 * Optional day range where either bound may be null when the source omits it.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DaysInterval(
    val min: Int?,
    val max: Int?
)
