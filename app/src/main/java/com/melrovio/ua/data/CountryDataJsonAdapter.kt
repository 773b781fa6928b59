/*
 * Moshi adapter converting a JSON object with merchantId and currencyName into CountryData and
 * back. Both values are strings, so one String adapter, looked up once under the merchantId name,
 * serves both keys. Reading fills nullable locals in one pass and checks them after endObject, so
 * a null or absent key raises an error naming that JSON key.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CountryDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryData>() {
    /**
     * The index from selectName drives the when below: 0 is merchantId and 1 is currencyName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchantId",
        "currencyName"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "merchantId")

    override fun fromJson(reader: JsonReader): CountryData {
        var merchantId_: String? = null
        var currencyName_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> merchantId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId",
                    "merchantId", reader)
                1 -> currencyName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyName",
                    "currencyName", reader)
                -1 -> {
                    // Unrecognised keys are dropped along with their values, so extra fields in
                    // the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountryData(
            merchantId = merchantId_ ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            currencyName = currencyName_ ?: throw Util.missingProperty("currencyName", "currencyName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryData?) {
        // A null value throws, and wrapping with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantId")
        stringAdapter.toJson(writer, value.merchantId)
        writer.name("currencyName")
        stringAdapter.toJson(writer, value.currencyName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CountryData)"
    }
}
