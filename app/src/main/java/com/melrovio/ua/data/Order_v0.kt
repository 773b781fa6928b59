/*
 * Holds one order as an immutable record that Moshi converts to and from JSON through a generated
 * adapter, and that Android can write into a Parcel.
 */
package com.melrovio.ua.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Order_v0(
    @JvmField
    val id: String,
    @JvmField
    val date: Long,
    @JvmField
    val delivery: Delivery,
    @JvmField
    val cost: Int,
    @JvmField
    val deliveryCost: Int,
    @JvmField
    val items: List<OrderItem_v0>,
    val orderTrackingInfo: OrderTrackingInfo?,
) : Parcelable
