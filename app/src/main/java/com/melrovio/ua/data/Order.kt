package com.melrovio.ua.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Сам заказ, в него входит список всех товаров, данные оплаты и доставки
 *
 * `app_type` - Тип приложения (по умолчанию 0x100)
 *
 * `pay_type` - Тип платежа
 *
 * `order_uid` - Номер заказа
 *
 * `customer_id` - Идентификатор клиента
 *
 * `locale` - Локаль
 *
 * `lang` - Язык
 *
 * [items] - предметы с заказа
 *
 * Для подробнее см. [Item]
 *
 *
 * [payment] - данные об финалной платеже
 *
 * Для подробнее см. [Payment]
 *
 *
 * [delivery] - данные доставки
 *
 * Для подробнее см. [Delivery]
 *
 * @see Item
 * @see Payment
 * @see Delivery
 * */
@JsonClass(generateAdapter = true)
@Parcelize
data class Order(
    @Json(name = "app_type") val appType: Int = 0x100,
    @Json(name = "pay_type") val paymentType: Int,
    @Json(name = "order_uid") val orderId: String,
    @Json(name = "customer_id") val customerId: String,
    val locale: String,
    @Json(name = "lang") val language: String,
    val items: List<Item>,
    val payment: Payment,
    val delivery: Delivery,
) : Parcelable
