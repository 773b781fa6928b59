/*
 * Moshi adapter for DaysInterval in which both bounds are optional, so no key is required and null
 * values pass through. One nullable Integer adapter reads and writes both min and max.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DaysIntervalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DaysInterval>() {
    /**
     * The order sets the indices: min is 0 and max is 1.
     */
    private val options = JsonReader.Options.of(
        "min",
        "max"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),"min")

    /**
     * Example: {"max":7} yields DaysInterval(min=null, max=7), and an empty object yields both
     * bounds null.
     */
    override fun fromJson(reader: JsonReader): DaysInterval {
        var min: Int? = null
        var max: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The boxed Integer adapter accepts JSON null, so no null check is needed here,
                // unlike the required-field adapters.
                0 -> min = intAdapter.fromJson(reader)
                1 -> max = intAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DaysInterval(
            min = min,
            max = max
        )
    }

    override fun toJson(writer: JsonWriter, value: DaysInterval?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DaysInterval)"
    }
}
