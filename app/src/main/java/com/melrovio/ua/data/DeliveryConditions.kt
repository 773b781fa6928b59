/*
 * Describes delivery price, free-delivery threshold, day interval and progressive pricing; every
 * field may be null, and three JSON keys use snake_case names.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryConditions(
    @JvmField
    val id: String?,
    @JvmField
    val price: Int?,
    @JvmField
    @Json(name = "free_delivery_threshold") val freeDeliveryThreshold: Int?,
    @Json(name = "days_interval") val daysInterval: DaysInterval?,
    @JvmField
    @Json(name = "progressive_price") val progressivePrice: ProgressivePrice?,
)
