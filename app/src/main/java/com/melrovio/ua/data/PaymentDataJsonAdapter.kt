/*
 * Converts PaymentData to and from a three-key JSON object. Only return_url is required; card and
 * token stay null when absent or null, and nothing here requires either to be set. Writing emits
 * all three keys.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("return_url", "card", "token")

    private val returnUrlAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "returnUrl",
    )

    /**
     * Declared with a nullable element type, unlike tokenAdapter, but both results are assigned
     * without null checks in fromJson.
     */
    private val cardAdapter: JsonAdapter<NewCard?> = moshi.adapter(
        NewCard::class.java, emptySet(), "card",
    )

    private val tokenAdapter: JsonAdapter<CardToken> = moshi.adapter(
        CardToken::class.java, emptySet(), "token",
    )

    override fun fromJson(reader: JsonReader): PaymentData {
        var returnUrl: String? = null
        var card: NewCard? = null
        var token: CardToken? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> returnUrl = returnUrlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "returnUrl",
                        "return_url",
                        reader,
                    )

                // No null check: a JSON null here leaves card null, the same as an absent key, and
                // token below behaves the same way.
                1 -> card = cardAdapter.fromJson(reader)
                2 -> token = tokenAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is still pending after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only returnUrl can fail here, when return_url never appeared; for example, {"card":
        // null} throws missingProperty.
        return PaymentData(
            returnUrl = returnUrl
                ?: throw Util.missingProperty(
                    "returnUrl",
                    "return_url",
                    reader,
                ),
            card = card,
            token = token,
        )
    }

    /**
     * A null PaymentData is rejected, while null card and token values are passed to their
     * adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value: PaymentData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("return_url")
        returnUrlAdapter.toJson(writer, value.returnUrl)
        writer.name("card")
        cardAdapter.toJson(writer, value.card)
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentData)"
}
