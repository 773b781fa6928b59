/*
 * Reads and writes Extended as a JSON object with a single basicSale key, using a primitive int
 * adapter from Moshi. The key is required: a JSON null or an absent key each throws, and any other
 * key is skipped.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtendedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Extended>() {
    private val options: JsonReader.Options = JsonReader.Options.of("basicSale")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "basicSale")

    override fun fromJson(reader: JsonReader): Extended {
        // Boxed so that null can mark a key that was never seen, which the return statement turns
        // into a missing-property error.
        var basicSale: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> {
                    basicSale = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basicSale",
                        "basicSale", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Extended(
            basicSale = basicSale ?: throw Util.missingProperty("basicSale", "basicSale", reader)
        )
    }

    /**
     * Refuses a null Extended and otherwise always writes the basicSale key.
     */
    override fun toJson(writer: JsonWriter, value: Extended?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basicSale")
        intAdapter.toJson(writer, value.basicSale)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("Extended").append(')')
    }
}
