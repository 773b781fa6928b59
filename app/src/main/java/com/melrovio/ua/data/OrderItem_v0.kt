package com.melrovio.ua.data

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * `rid` - идентификатор позиции заказа
 *
 * [product] - товар в заказе
 * */
@JsonClass(generateAdapter = true)
@Parcelize
data class OrderItem_v0(
    @JvmField
    val rid: String,
    @JvmField
    val product: ProductInOrder_v0
) : Parcelable
