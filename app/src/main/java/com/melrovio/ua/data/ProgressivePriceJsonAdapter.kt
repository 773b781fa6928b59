/*
 * Reads and writes ProgressivePrice as a JSON object, mapping snake_case keys such as
 * next_price_step onto camelCase properties. fromJson gathers the values into nullable locals
 * while it walks the keys. It then throws for any of the three integer fields still unset, and
 * passes ranges through even when it is absent or null. toJson writes the same four keys in a
 * fixed order.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProgressivePriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgressivePrice>() {
    /**
     * A name's position in this list is its branch number in fromJson; for example, ranges is at
     * index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default_price_max_items",
        "next_items_step", "next_price_step", "ranges")

    /**
     * One primitive Int adapter serves all three integer fields, and the trailing name only labels
     * the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "defaultPriceMaxItems")

    /**
     * This adapter is nullable and its result is never null-checked, so "ranges": null and a
     * missing ranges key both give a null list.
     */
    private val rangesAdapter: JsonAdapter<List<ItemsRange>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ItemsRange::class.java),
        emptySet(), "ranges")

    override fun fromJson(reader: JsonReader): ProgressivePrice {
        var defaultPriceMaxItems: Int? = null
        var nextItemsStep: Int? = null
        var nextPriceStep: Int? = null
        var ranges: List<ItemsRange>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull, while an absent key fails
                // later through missingProperty.
                0 -> defaultPriceMaxItems = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("defaultPriceMaxItems", "default_price_max_items", reader)
                1 -> nextItemsStep = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nextItemsStep", "next_items_step", reader)
                2 -> nextPriceStep = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nextPriceStep", "next_price_step", reader)
                3 -> ranges = rangesAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, the name and then the value must both be skipped so the
                    // loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProgressivePrice(
            defaultPriceMaxItems = defaultPriceMaxItems
                ?: throw Util.missingProperty("defaultPriceMaxItems", "default_price_max_items", reader),
            nextItemsStep = nextItemsStep
                ?: throw Util.missingProperty("nextItemsStep", "next_items_step", reader),
            nextPriceStep = nextPriceStep
                ?: throw Util.missingProperty("nextPriceStep", "next_price_step", reader),
            ranges = ranges
        )
    }

    /**
     * A null ProgressivePrice is refused here, but its nullable ranges list may still be written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ProgressivePrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.apply {
            name("default_price_max_items")
            intAdapter.toJson(this, value_.defaultPriceMaxItems)
            name("next_items_step")
            intAdapter.toJson(this, value_.nextItemsStep)
            name("next_price_step")
            intAdapter.toJson(this, value_.nextPriceStep)
            name("ranges")
            rangesAdapter.toJson(this, value_.ranges)
            endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProgressivePrice)"
    }
}
