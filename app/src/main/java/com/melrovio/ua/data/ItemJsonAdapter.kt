/*
 * Converts Item to and from a JSON object with nine keys: nm_id, chrt_id, price, total_price,
 * brand, name, sale, size and rids. fromJson collects each value into a nullable local and builds
 * Item only after the whole object is read, so the key order in the input does not matter. toJson
 * writes all nine keys in a fixed order through the same three delegate adapters. The Int adapter
 * is shared by the five numeric fields, and the String adapter by the three text fields.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
    /**
     * Each key's position here is its case in fromJson's when. Adding or reordering a key means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nm_id", "chrt_id", "price", "total_price", "brand", "name", "sale", "size", "rids")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "productId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "brand")
    /**
     * Built from a parameterized List<String> type, so Moshi resolves the element adapter once, at
     * construction.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "idsInOrder")

    override fun fromJson(reader: JsonReader): Item {
        var productId: Int? = null
        var optionId: Int? = null
        var price: Int? = null
        var salePrice: Int? = null
        var brand: String? = null
        var name: String? = null
        var sale: Int? = null
        var size: String? = null
        var idsInOrder: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for any other key. If a key
            // appears twice, its last value wins.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here through unexpectedNull. This is kept apart
                // from a key that is absent, which is caught after the loop.
                0 -> productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "nm_id", reader)
                1 -> optionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionId", "chrt_id", reader)
                2 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                3 -> salePrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salePrice", "total_price", reader)
                4 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand", reader)
                5 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                6 -> sale = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sale", "sale", reader)
                7 -> size = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                8 -> idsInOrder = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idsInOrder", "rids", reader)
                -1 -> {
                    // An unknown key has both its name and its value skipped, so the reader stays
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty. For example,
        // an object lacking "rids" fails here even when the other eight fields parsed.
        return Item(
            productId ?: throw Util.missingProperty("productId", "nm_id", reader),
            optionId ?: throw Util.missingProperty("optionId", "chrt_id", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            salePrice ?: throw Util.missingProperty("salePrice", "total_price", reader),
            brand ?: throw Util.missingProperty("brand", "brand", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            sale ?: throw Util.missingProperty("sale", "sale", reader),
            size ?: throw Util.missingProperty("size", "size", reader),
            idsInOrder ?: throw Util.missingProperty("idsInOrder", "rids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Item?) {
        // A null Item is rejected rather than written as JSON null. Callers who need null output
        // must wrap this adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("nm_id")
        intAdapter.toJson(writer, value.productId)
        writer.name("chrt_id")
        intAdapter.toJson(writer, value.optionId)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("total_price")
        intAdapter.toJson(writer, value.salePrice)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("sale")
        intAdapter.toJson(writer, value.sale)
        writer.name("size")
        stringAdapter.toJson(writer, value.size)
        writer.name("rids")
        listAdapter.toJson(writer, value.idsInOrder)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Item)"
    }
}
