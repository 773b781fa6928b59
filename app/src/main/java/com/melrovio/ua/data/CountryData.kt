package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

/**
 * Both strings are required. The adapter fails if either is absent or null.
 */
@JsonClass(generateAdapter = true)
data class CountryData(val merchantId: String, val currencyName: String)
