/*
 * Converts Feature to and from a JSON object with keys name, value and measure. Name is required
 * and non-null, while value and measure accept absence or JSON null; unknown keys are skipped.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Feature>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "measure")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Nullable String adapter shared by value and measure; nameAdapter is kept separate because a
     * null result from it is treated as an error.
     */
    private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "value")

    override fun fromJson(reader: JsonReader): Feature {
        // Name stays null only if the key never appeared, which the constructor call reports as a
        // missing property; an explicit JSON null is rejected earlier by unexpectedNull.
        var name: String? = null
        var value: String? = null
        var measure: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)

                }
                1 -> value = valueAdapter.fromJson(reader)
                2 -> measure = valueAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Feature(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value,
            measure = measure
        )
    }

    /**
     * Refuses a null Feature and writes all three keys; a null value or measure is handed to the
     * writer, which decides whether to emit it.
     */
    override fun toJson(writer: JsonWriter, value: Feature?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("measure")
        valueAdapter.toJson(writer, value.measure)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Feature").append(')')
    }
}
