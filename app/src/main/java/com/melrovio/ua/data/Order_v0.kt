package com.melrovio.ua.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Order_v0(
    val id: String,
    val date: Long,
    val delivery: Delivery,
    val cost: Int,
    val deliveryCost: Int,
    val items: List<OrderItem_v0>,
    val orderTrackingInfo: OrderTrackingInfo?,
) : Parcelable
