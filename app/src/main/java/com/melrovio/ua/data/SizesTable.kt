/*
 * Models a size chart that is decoded from JSON and can be parcelled on Android: column headings
 * plus rows, each with a technical size, an optional id and detail strings.
 */
package com.melrovio.ua.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both properties are non-null, so parsing fails if the details_props or values key is missing or
 * null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class SizesTable(
    @Json(name = "details_props")
    val columns: List<String>,

    @Json(name = "values")
    val rows: List<Row>
) : Parcelable {

    /**
     * chrt_id may be null or absent, but tech_size and details are required.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Row(
        @JvmField
        @Json(name = "chrt_id")
        val id: Int?,
        @JvmField
        @Json(name = "tech_size")
        val techSize: String,
        @JvmField
        val details: List<String>
    ) : Parcelable
}
