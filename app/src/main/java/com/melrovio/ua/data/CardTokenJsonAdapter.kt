/*
 * Converts a CardToken to and from a one-key JSON object such as {"card_id": "..."}. fromJson
 * reads keys until the object ends, takes card_id as a non-null string, skips any other key and
 * its value, and throws if card_id never appears. toJson writes only that key.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CardTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardToken>() {

    private val options: JsonReader.Options = JsonReader.Options.of("card_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(), "cardId")

    override fun fromJson(reader: JsonReader): CardToken {
        var cardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If card_id appears more than once, the later value wins, because each match just
                // reassigns cardId.
                0 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "card_id", reader)
                -1 -> {
                    // Unknown key, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardToken(
            cardId = cardId ?: throw Util.missingProperty("cardId", "card_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CardToken?) {
        // A null value is refused here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card_id")
        stringAdapter.toJson(writer, value.cardId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CardToken)"
}
