/*
 * Serializes NewCard as a JSON object with four string keys: expire_month, expire_year, pan and
 * csc. One String adapter handles every field. fromJson takes the keys in any order and skips
 * unknown ones. It throws on an explicit null, and throws again if any of the four keys is still
 * absent when the object ends. toJson writes all four keys in the fixed order above.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewCardJsonAdapter(moshi: Moshi) : JsonAdapter<NewCard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("expire_month", "expire_year", "pan", "csc")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "expireMonth")

    override fun fromJson(reader: JsonReader): NewCard {
        var expireMonth: String? = null
        var expireYear: String? = null
        var pan: String? = null
        var csc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order in options. Any other key returns -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> expireMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireMonth", "expire_month", reader)
                1 -> expireYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireYear", "expire_year", reader)
                2 -> pan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pan", "pan", reader)
                // A key given twice keeps only its last value. Null is never stored, because the
                // throw comes first.
                3 -> csc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("csc", "csc", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values stay exactly as read. Nothing here checks their length or digits, so "" or "13"
        // passes for expire_month.
        return NewCard(
            expireMonth ?: throw Util.missingProperty("expireMonth", "expire_month", reader),
            expireYear ?: throw Util.missingProperty("expireYear", "expire_year", reader),
            pan ?: throw Util.missingProperty("pan", "pan", reader),
            csc ?: throw Util.missingProperty("csc", "csc", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NewCard?) {
        // Null input is rejected; wrap the adapter with nullSafe() to emit JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("expire_month")
        stringAdapter.toJson(writer, value.expireMonth)
        writer.name("expire_year")
        stringAdapter.toJson(writer, value.expireYear)
        writer.name("pan")
        stringAdapter.toJson(writer, value.pan)
        writer.name("csc")
        stringAdapter.toJson(writer, value.csc)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NewCard)"
    }
}
