/*
 * Converts Shipment objects to and from a JSON object with the keys track_number and rids, passing
 * each value to a child adapter obtained from the Moshi instance at construction. Reading accepts
 * the keys in any order, skips unknown keys and builds the Shipment only after the closing brace.
 * Writing always emits both keys in the same fixed order.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShipmentJsonAdapter(moshi: Moshi) : JsonAdapter<Shipment>() {
    /**
     * Index order matters here: selectName returns 0 for track_number and 1 for rids, and the when
     * branches in fromJson depend on those numbers.
     */
    val options = JsonReader.Options.of(
        "track_number",
        "rids",
    )

    val trackNumberAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "trackNumber",
    )

    val ridsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "rids",
    )

    override fun fromJson(reader: JsonReader): Shipment {
        // Both locals start as null, so a null after the loop means the key never appeared. For
        // example, {"rids":[]} ends with trackNumber still null and fails as a missing property.
        var trackNumber: String? = null
        var rids: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> trackNumber = trackNumberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackNumber", "track_number", reader)

                1 -> rids = ridsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rids", "rids", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Shipment(
            trackNumber ?: throw Util.missingProperty("trackNumber", "track_number", reader),
            rids ?: throw Util.missingProperty("rids", "rids", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Shipment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track_number")
        trackNumberAdapter.toJson(writer, value_.trackNumber)
        writer.name("rids")
        ridsAdapter.toJson(writer, value_.rids)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("Shipment").append(')')
    }
}
