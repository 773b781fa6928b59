package com.melrovio.ua.data

import s3.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentStatusRequest(
    val merchant: String,
    val user: String,
    val transaction: String
)
