/*
 * Converts Feedback to and from a JSON object, handing every value to an adapter taken from the
 * Moshi instance at construction. fromJson loops over the object's keys in whatever order they
 * arrive, storing values in nullable locals, and checks the three required properties only after
 * the object closes. toJson writes all seven keys in table order.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<Feedback>() {
    /**
     * The positions in this table are the indexes selectName returns, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options = JsonReader.Options.of(
        "rate",
        "datetime",
        "text",
        "color",
        "size",
        "photos",
        "matching_size"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "rate")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "datetime")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "color")

    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "photos")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which can carry null, unlike the
     * primitive one behind intAdapter.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "matchingSize")

    override fun fromJson(reader: JsonReader): Feedback {
        var rate: Int? = null
        var datetime: Long? = null
        var text: String? = null
        var color: String? = null
        var size: String? = null
        var photos: List<String>? = null
        var matchingSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key whose value is an explicit JSON null fails here. A required key
                // that never appears fails later, when the result is built.
                0 -> rate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate", reader)
                1 -> datetime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("datetime", "datetime", reader)
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                // Optional values stay null both when the key is absent and when its value is
                // null.
                3 -> color = nullableStringAdapter.fromJson(reader)
                4 -> size = nullableStringAdapter.fromJson(reader)
                5 -> photos = nullableListOfStringAdapter.fromJson(reader)
                6 -> matchingSize = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys make selectName return -1, and skipping both name and value
                    // leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys are not rejected: the loop overwrites the local, so the last occurrence
        // wins.
        return Feedback(
            rate = rate ?: throw Util.missingProperty("rate", "rate", reader),
            datetime = datetime ?: throw Util.missingProperty("datetime", "datetime", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            color = color,
            size = size,
            photos = photos,
            matchingSize = matchingSize
        )
    }
        override fun toJson(writer: JsonWriter, value_: Feedback?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rate")
        intAdapter.toJson(writer, value.rate)
        writer.name("datetime")
        longAdapter.toJson(writer, value.datetime)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        // Optional fields are written with their key even when null, and whether that key survives
        // depends on the writer's serializeNulls setting.
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)
        writer.name("photos")
        nullableListOfStringAdapter.toJson(writer, value.photos)
        writer.name("matching_size")
        nullableIntAdapter.toJson(writer, value.matchingSize)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Feedback)"
}
