/*
 * Converts a Stock, with fields wh and qty, to and from a JSON object. A single Int adapter,
 * whAdapter, reads and writes both numbers. Both keys are required and unknown keys are skipped.
 * toJson relies on writeEntry for the step between writing wh and writing qty.
 */
package com.melrovio.ua.data

import app.checkout.FieldWriterKt.writeIntThenString as writeEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Stock>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "wh",
        "qty",
    )

    /**
     * A primitive Int adapter that qty shares too, since both fields are plain Ints.
     */
    private val whAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "wh",
    )

    override fun fromJson(reader: JsonReader): Stock {
        reader.beginObject()
        var _wh: Int? = null
        var _qty: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> _wh = whAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "wh",
                        "wh",
                        reader,
                    )

                1 -> _qty = whAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "qty",
                        "qty",
                        reader,
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required, so {"wh":3} closes without qty and throws missingProperty for
        // qty.
        return Stock(
            wh = _wh ?: throw Util.missingProperty(
                "wh",
                "wh",
                reader,
            ),
            qty = _qty ?: throw Util.missingProperty(
                "qty",
                "qty",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Stock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wh")
        // Hands wh, whAdapter, the writer and the key "qty" to writeEntry. The next line writes
        // the qty value with no writer.name call of its own, so these two lines must stay together
        // and in this order.
        writeEntry(value_.wh, whAdapter, writer, "qty")
        whAdapter.toJson(writer, value_.qty)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Stock)"
}
