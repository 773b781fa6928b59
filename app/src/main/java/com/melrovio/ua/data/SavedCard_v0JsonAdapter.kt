/*
 * Converts SavedCard_v0 to and from a JSON object whose four keys match the property names. One
 * String adapter handles every field, and all four fields are mandatory. A JSON null stops reading
 * at that key, while an absent key is reported only after the whole object has been read. Unknown
 * keys are skipped, and toJson writes the keys in declaration order.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavedCard_v0JsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavedCard_v0>() {
    /**
     * selectName returns the index of the matched name, so merchantId is 0 and token is 3,
     * matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("merchantId",
        "id", "mask", "token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "merchantId")

    override fun fromJson(reader: JsonReader): SavedCard_v0 {
        var merchantId: String? = null
        var `id`: String? = null
        var mask: String? = null
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> merchantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
                1 -> `id` = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> mask = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mask", "mask", reader)
                3 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // An unrecognized key is dropped along with its whole value, even a nested
                    // object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A null left here means the key never appeared, which throws a missing-property error
        // naming it, for example token.
        return SavedCard_v0(
            merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            id = `id` ?: throw Util.missingProperty("id", "id", reader),
            mask = mask ?: throw Util.missingProperty("mask", "mask", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    /**
     * Null input is rejected, and the message points callers to nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SavedCard_v0?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.apply {
            name("merchantId")
            stringAdapter.toJson(this, value_.merchantId)
            name("id")
            stringAdapter.toJson(this, value_.id)
            name("mask")
            stringAdapter.toJson(this, value_.mask)
            name("token")
            stringAdapter.toJson(this, value_.token)
            endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SavedCard_v0)"
    }
}
