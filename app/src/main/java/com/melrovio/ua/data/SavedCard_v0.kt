/*
 * A stored card record with four required strings: merchantId, id, mask and token.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedCard_v0(val merchantId: String, val id: String, val mask: String, val token: String)
