/*
 * Maps OrderStatusResponse to and from JSON, with authURL stored under the key auth3dsUrl. Only
 * result is required: fromJson throws when it is null or absent, while authURL, card and error
 * become null when they are missing or null.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result", "auth3dsUrl", "card", "error")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "result")

    /**
     * Shared by authURL and error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "authURL")

    private val nullableCardAdapter: JsonAdapter<Card?> =
        moshi.adapter(Card::class.java, emptySet(), "card")

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatusResponse)"

    override fun fromJson(reader: JsonReader): OrderStatusResponse {
        // Starts as null, unlike the zero starting values in OrderModelJsonAdapter, so that the
        // check after endObject can tell that result never appeared.
        var result: Int? = null
        var authURL: String? = null
        var card: Card? = null
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result = intAdapter.fromJson(reader)
                    if (result == null) throw Util.unexpectedNull("result", "result", reader)
                }

                // There is no null check here: a JSON null and an absent key both leave authURL
                // null, and the same holds for card and error.
                1 -> authURL = nullableStringAdapter.fromJson(reader)

                2 -> card = nullableCardAdapter.fromJson(reader)

                3 -> error = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // JSON without result throws here even when other fields, such as error, are set.
        if (result == null) {
            throw Util.missingProperty("result", "result", reader)
        }

        return OrderStatusResponse(
            result,
            authURL,
            card,
            error
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names all four keys and hands null fields to their delegate adapters as they are.
        writer.beginObject()
        writer.name("result")
        intAdapter.toJson(writer, value_.result)
        writer.name("auth3dsUrl")
        nullableStringAdapter.toJson(writer, value_.authURL)
        writer.name("card")
        nullableCardAdapter.toJson(writer, value_.card)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
