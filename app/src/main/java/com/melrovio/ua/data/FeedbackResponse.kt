/*
 * Pairs the id, read from "nm_id", with a list of Feedback entries.
 */
package com.melrovio.ua.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackResponse(
    @Json(name = "nm_id") val id: Int,
    val feedbacks: List<Feedback>
)
