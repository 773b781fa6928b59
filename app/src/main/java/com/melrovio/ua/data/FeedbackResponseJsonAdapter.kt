/*
 * Reads and writes FeedbackResponse as a two-key JSON object. The "nm_id" key maps to the id
 * property, and the "feedbacks" array becomes a list decoded element by element through the
 * Feedback adapter Moshi supplies. Both properties are required in each direction, and unknown
 * keys are skipped on read.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackResponse>() {
    private val options = JsonReader.Options.of("nm_id", "feedbacks")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Each array element goes through the element adapter, so one failing element aborts the whole
     * response.
     */
    private val listOfFeedbackAdapter = moshi.adapter<List<Feedback>>(Types.newParameterizedType(List::class.java, Feedback::class.java), emptySet(), "feedbacks")

    override fun fromJson(reader: JsonReader): FeedbackResponse {
        var id: Int? = null
        var feedbacks: List<Feedback>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property and the JSON key, since the two differ
                // here.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "nm_id", reader)
                1 -> feedbacks = listOfFeedbackAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbacks", "feedbacks", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty feedbacks array is accepted, and only an absent or null one fails.
        return FeedbackResponse(
            id = id ?: throw Util.missingProperty("id", "nm_id", reader),
            feedbacks = feedbacks ?: throw Util.missingProperty("feedbacks", "feedbacks", reader)
        )
    }
        override fun toJson(writer: JsonWriter, value_: FeedbackResponse?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("nm_id")
        intAdapter.toJson(writer, value.id)
        writer.name("feedbacks")
        listOfFeedbackAdapter.toJson(writer, value.feedbacks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedbackResponse)"
}
