/*
 * Moshi adapter that maps a JSON object with name and id to Color and writes it back in that key
 * order. Values are gathered into nullable locals in a single pass, and the Color is built only
 * after endObject, so a missing or null field fails before any object exists.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ColorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Color>() {
    /**
     * Indices 0 and 1 from selectName follow this key order, so adding a key means adding a
     * matching when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "id"
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): Color {
        var name_: String? = null
        var id_: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> name_ = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> id_ = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":3,"name":"Red","x":1} gives Color(name="Red", id=3); x is skipped and key
        // order does not matter.
        return Color(
            name = name_ ?: throw Util.missingProperty("name", "name", reader),
            id = id_ ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Color?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Color)"
    }
}
