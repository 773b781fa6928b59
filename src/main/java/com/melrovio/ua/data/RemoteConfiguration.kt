package com.melrovio.ua.data

import s3.JsonClass

/**
 * delivery is required and non-null; catalogParams may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class RemoteConfiguration(
    val delivery: List<DeliveryConditions>,
    val catalogParams: String?
)
