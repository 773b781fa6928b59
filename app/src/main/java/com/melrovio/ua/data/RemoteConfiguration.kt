/*
 * Remote settings holding a required list of delivery conditions and an optional catalogParams
 * string.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteConfiguration(
    @JvmField
    val delivery: List<DeliveryConditions>,
    val catalogParams: String?
)
