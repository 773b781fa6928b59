/*
 * Moshi adapter that turns a JSON object with filters and total into CategoryMeta and back. Values
 * are collected into nullable locals while the object is scanned and checked once it is closed, so
 * keys may arrive in any order and unknown keys are skipped. Both fields are required, so a null
 * value or a missing key ends in an exception from Moshi's Util helpers.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CategoryMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryMeta>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filters",
        "total"
    )

    /**
     * The parameterized List<Filter> type lets Moshi build the list adapter from whatever adapter
     * it resolves for Filter.
     */
    private val filtersAdapter: JsonAdapter<List<Filter>> =
        moshi.adapter(Types.newParameterizedType( List::class.java, Filter::class.java),
            emptySet(), "filters")

    private val totalAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "total")

    override fun fromJson(reader: JsonReader): CategoryMeta {
        var filters: List<Filter>? = null
        var total: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {

                0 -> filters = filtersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters", "filters", reader)
                // If total repeats in the object, the last value wins, since each match overwrites
                // the local.
                1 -> total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryMeta(
            filters = filters ?: throw Util.missingProperty("filters", "filters", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        filtersAdapter.toJson(writer, value.filters)
        writer.name("total")
        totalAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CategoryMeta)"
    }
}
