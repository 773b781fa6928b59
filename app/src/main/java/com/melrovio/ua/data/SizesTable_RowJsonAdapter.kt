/*
 * Reads and writes one SizesTable.Row, mapping chrt_id to id, tech_size to techSize, and details
 * to details. id is optional, while techSize and details must be present and non-null; unknown
 * keys are skipped. toJson writes all three keys in that order and hands id to its adapter even
 * when it is null.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SizesTable_RowJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SizesTable.Row>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "chrt_id",
        "tech_size",
        "details",
    )

    /**
     * Uses the boxed Integer type, so a null chrt_id decodes to null instead of failing.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id",
    )

    private val techSizeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "techSize",
    )

    private val detailsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java,
        ),
        emptySet(),
        "details",
    )

    override fun fromJson(reader: JsonReader): SizesTable.Row {
        reader.beginObject()
        var _id: Int? = null
        var _techSize: String? = null
        var _details: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // There is no null check here, so a null or missing chrt_id leaves id null without
                // an error.
                0 -> _id = idAdapter.fromJson(reader)

                1 -> _techSize = techSizeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "techSize",
                        "tech_size",
                        reader,
                    )

                // details must be a JSON array; a null value throws unexpectedNull naming details.
                2 -> _details = detailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "details",
                        "details",
                        reader,
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"chrt_id":5,"tech_size":"M"}, the object closes without details, so missingProperty
        // is thrown for details; adding "details":[] yields a Row with id 5.
        return SizesTable.Row(
            id = _id,
            techSize = _techSize ?: throw Util.missingProperty(
                "techSize",
                "tech_size",
                reader,
            ),
            details = _details ?: throw Util.missingProperty(
                "details",
                "details",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SizesTable.Row?) {
        // A null row is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chrt_id")
        idAdapter.toJson(writer, value_.id)
        writer.name("tech_size")
        techSizeAdapter.toJson(writer, value_.techSize)
        writer.name("details")
        detailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SizesTable.Row)"
}
