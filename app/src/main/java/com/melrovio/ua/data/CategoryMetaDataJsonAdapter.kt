/*
 * Moshi adapter for the CategoryMetaData wrapper. It reads one object, hands the value under data
 * to the CategoryMeta adapter obtained from Moshi, and ignores every other key. Writing emits the
 * same single-key object.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CategoryMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryMetaData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val categoryMetaAdapter: JsonAdapter<CategoryMeta> = moshi.adapter(CategoryMeta::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CategoryMetaData {
        var data_: CategoryMeta? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null under data throws right away, while a missing key is reported only
                // after endObject closes the object.
                0 -> data_ = categoryMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryMetaData(data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: CategoryMetaData?) {
        // Null input is rejected, so callers that need nullable output wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        categoryMetaAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CategoryMetaData)"
    }
}
