/*
 * Reads and writes StickerResponse using one nullable String adapter for both keys. Neither key is
 * required, so a missing key, an explicit null and unknown extra keys all decode without error;
 * for example, {} gives both fields null.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StickerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StickerResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "sticker",
        "error",
    )

    private val stickerAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sticker",
    )

    override fun fromJson(reader: JsonReader): StickerResponse {
        reader.beginObject()
        var _sticker: String? = null
        var _error: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // The same adapter also reads error. If a key repeats, the later value replaces
                // the earlier one.
                0 -> _sticker = stickerAdapter.fromJson(reader)

                1 -> _error = stickerAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StickerResponse(
            sticker = _sticker,
            error = _error,
        )
    }

    /**
     * A null response is rejected. Otherwise both keys are always emitted in this order, each
     * handed to the adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: StickerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sticker")
        stickerAdapter.toJson(writer, value_.sticker)
        writer.name("error")
        stickerAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StickerResponse)"
}
