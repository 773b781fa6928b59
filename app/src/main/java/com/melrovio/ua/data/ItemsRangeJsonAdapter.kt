/*
 * Reads and writes ItemsRange as a JSON object with price and max_items keys. One Int adapter
 * handles both fields. fromJson accepts the keys in any order, skips unknown ones and requires
 * both.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemsRangeJsonAdapter(moshi: Moshi) : JsonAdapter<ItemsRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price", "max_items")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

    override fun fromJson(reader: JsonReader): ItemsRange {
        var price: Int? = null
        var maxItems: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is price and 1 is max_items, matching options. -1 means any other key.
            when (reader.selectName(options)) {
                // An explicit null throws at once. For {"price": null}, parsing stops before
                // max_items is ever checked.
                0 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                1 -> maxItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxItems", "max_items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, {"price": 5} leaves
        // maxItems null, so missingProperty throws.
        return ItemsRange(
            price ?: throw Util.missingProperty("price", "price", reader),
            maxItems ?: throw Util.missingProperty("maxItems", "max_items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ItemsRange?) {
        // A null ItemsRange throws instead of writing JSON null; wrap the adapter with nullSafe()
        // for that.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("max_items")
        intAdapter.toJson(writer, value.maxItems)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ItemsRange)"
    }
}
