/*
 * Converts OrderItem_v0 to and from a JSON object with the keys "rid" and "product", handing each
 * value to a nested adapter obtained from the Moshi instance at construction. Reading accepts the
 * keys in any order, ignores unknown ones and rejects both explicit nulls and absent keys. Writing
 * always emits both keys.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderItem_v0JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderItem_v0>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is rid and 1 is product,
     * and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rid", "product")

    private val ridAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rid")

    private val productAdapter: JsonAdapter<ProductInOrder_v0> = moshi.adapter(ProductInOrder_v0::class.java, emptySet(), "product")

    override fun toString(): String = "GeneratedJsonAdapter(OrderItem_v0)"

    override fun fromJson(reader: JsonReader): OrderItem_v0 {
        reader.beginObject()
        var rid: String? = null
        var product: ProductInOrder_v0? = null
        // A repeated key overwrites the earlier value, so the last occurrence in the object wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    rid = ridAdapter.fromJson(reader)
                    if (rid == null) {
                        throw Util.unexpectedNull("rid", "rid", reader)
                    }
                }

                1 -> {
                    product = productAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only after the whole object has been consumed, so an item
        // without product fails even when its rid was valid.
        return OrderItem_v0(
            rid = rid ?: throw Util.missingProperty("rid", "rid", reader),
            product = product ?: throw Util.missingProperty("product", "product", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderItem_v0?) {
        // Null is refused outright, so callers that need nullable items must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rid")
        ridAdapter.toJson(writer, value.rid)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.endObject()
    }
}
