/*
 * An order record that both Moshi and Android parceling can carry. Every property has a default,
 * so a JSON object may leave out any key.
 */
package com.melrovio.ua.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrderModel(
    val id: String = "",
    val date: Long = 0,
    val delivery: Delivery = Delivery(),
    val cost: Int = 0,
    val deliveryCost: Int = 0,
    val items: List<Item> = listOf(),
    val countryCode: String = "",
    val orderTrackingInfo: OrderTrackingInfo? = null,
) : Parcelable
