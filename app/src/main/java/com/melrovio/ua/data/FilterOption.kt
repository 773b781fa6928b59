/*
 * Holds one filter choice. countText returns count's digits when count is positive, and an empty
 * string for null, zero or negative.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterOption(
    val id: Int = 0,
    val name: String = "",
    val count: Int? = null
) {
    fun countText(): String {
        return if (count != null && count > 0) count.toString() else ""
    }
}
