package com.melrovio.ua.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

/**
 * A stock is a quantity of a product in a warehouse.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Stock(
    val wh: Int,
    val qty: Int
) : Parcelable
