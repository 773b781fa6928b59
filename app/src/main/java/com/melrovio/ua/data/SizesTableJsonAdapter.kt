/*
 * Maps SizesTable to a JSON object whose keys differ from its property names: columns is read from
 * and written as "details_props", and rows as "values". fromJson accepts the two keys in any
 * order, skips other keys, and requires both. toJson writes both keys in that order. Row elements
 * go through the adapter Moshi supplies for SizesTable.Row.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SizesTableJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SizesTable>() {

    /**
     * Index 0 is details_props and index 1 is values, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "details_props",
        "values",
    )

    private val columnsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java,
        ),
        emptySet(),
        "columns",
    )

    private val rowsAdapter: JsonAdapter<List<SizesTable.Row>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            SizesTable.Row::class.java,
        ),
        emptySet(),
        "rows",
    )

    override fun fromJson(reader: JsonReader): SizesTable {
        reader.beginObject()
        var _columns: List<String>? = null
        var _rows: List<SizesTable.Row>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // Errors carry both names, so a null details_props reports the property columns
                // and the key details_props.
                0 -> _columns = columnsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "columns",
                        "details_props",
                        reader,
                    )

                1 -> _rows = rowsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "rows",
                        "values",
                        reader,
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Empty arrays are accepted but absence is not: {"values":[]} on its own throws
        // missingProperty for columns after the object closes.
        return SizesTable(
            columns = _columns ?: throw Util.missingProperty(
                "columns",
                "details_props",
                reader,
            ),
            rows = _rows ?: throw Util.missingProperty(
                "rows",
                "values",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SizesTable?) {
        // A null table is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("details_props")
        columnsAdapter.toJson(writer, value_.columns)
        writer.name("values")
        rowsAdapter.toJson(writer, value_.rows)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SizesTable)"
}
