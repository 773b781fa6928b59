/*
 * Reads and writes a Card as a JSON object with the keys card_id and card_mask, and both must be
 * strings. fromJson walks the object's keys and matches each against a fixed option list. It keeps
 * the last value seen for each key, skips any other key, and builds the Card only if both keys
 * were found. toJson writes the two keys in a fixed order.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Card>() {

    /**
     * This order sets the indices that selectName returns: 0 for card_id, 1 for card_mask and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "card_id", "card_mask")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "id")

    override fun fromJson(reader: JsonReader): Card {
        var id: String? = null
        var mask: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "card_id", reader)
                1 -> mask = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mask", "card_mask", reader)
                -1 -> {
                    // Unknown key, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is present with a JSON null fails earlier with unexpectedNull; a key that is
        // absent fails here with missingProperty.
        return Card(
            id = id ?: throw Util.missingProperty("id", "card_id", reader),
            mask = mask ?: throw Util.missingProperty("mask", "card_mask", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Card?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("card_mask")
        stringAdapter.toJson(writer, value.mask)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Card)"
}
