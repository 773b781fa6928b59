/*
 * Converts SignedPaymentResponse to and from a JSON object whose only recognised key is
 * internal_sign, reading the value through a String adapter from Moshi. Other keys are skipped, so
 * {"internal_sign":"s","extra":1} still yields a response. A missing or null internal_sign throws.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignedPaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignedPaymentResponse>() {
    val options = JsonReader.Options.of("internal_sign")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "internalSign",
    )

    override fun fromJson(reader: JsonReader): SignedPaymentResponse {
        var internalSign: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> internalSign = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("internalSign", "internal_sign", reader)
            }
        }
        reader.endObject()
        return SignedPaymentResponse(
            internalSign = internalSign ?: throw Util.missingProperty("internalSign", "internal_sign", reader),
        )
    }

    /**
     * A null response cannot be written directly. Callers that may pass null need the nullSafe
     * wrapper named in the message, which writes a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: SignedPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("internal_sign")
        stringAdapter.toJson(writer, value_.internalSign)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(SignedPaymentResponse); the 45 is only the
     * builder's starting capacity.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SignedPaymentResponse").append(')')
    }
}
