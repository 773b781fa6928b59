/*
 * Maps Menu to a JSON object with version and data keys. The list adapter is taken from the Moshi
 * instance, so each element is parsed by whatever adapter Moshi holds for Category. Both keys are
 * required, and neither may be null.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MenuJsonAdapter(moshi: Moshi) : JsonAdapter<Menu>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version", "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")
    /**
     * Built from a parameterized List<Category> type, so Moshi resolves the element adapter.
     */
    private val listAdapter: JsonAdapter<List<Category>> = moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): Menu {
        var version: Int? = null
        var data: List<Category>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                // Error messages for this key name the property "data_", while the Menu field
                // itself is data.
                1 -> data = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty "data": [] array is accepted here. Only a missing or null key fails.
        return Menu(
            version ?: throw Util.missingProperty("version", "version", reader),
            data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Menu?) {
        // A null Menu throws; nullSafe() is needed to write JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value.version)
        writer.name("data")
        listAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Menu)"
    }
}
