/*
 * Holds a list of shipments with the delivery service, active flag and track number, mapped to
 * snake_case JSON keys and parcelable for Android.
 */
package com.melrovio.ua.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OrderTrackingInfo(
    val shipments: List<Shipment>,
    @Json(name = "delivery_service") val deliveryService: String,
    @Json(name = "is_active") val isActive: Boolean,
    @Json(name = "track_number") val trackNumber: String
) : Parcelable
