/*
 * Holds Int payment figures plus currency and merchant; JSON amount maps to totalCost and
 * goods_total to goodsCost. Parcelable for Android.
 */
package com.melrovio.ua.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Payment(
    @Json(name = "amount") val totalCost: Int,
    @Json(name = "goods_total") val goodsCost: Int,
    @Json(name = "delivery_cost") val deliveryCost: Int,
    val currency: String,
    val merchant: String,
) : Parcelable
