/*
 * Maps CatalogData to a JSON object whose products key holds an array of Product. Reading and
 * writing that list goes to a List<Product> adapter, built once from the Moshi instance passed in.
 * Each Product therefore uses whatever adapter that Moshi resolves for it.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CatalogDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CatalogData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("products")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi picks the Product adapter for
     * each item rather than treating the list as raw.
     */
    private val productsAdapter: JsonAdapter<List<Product>> = moshi.adapter<List<Product>>(Types.newParameterizedType(List::class.java, Product::class.java), kotlin.collections.emptySet(), "products")

    override fun fromJson(reader: JsonReader): CatalogData {
        var products: List<Product>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                -1 -> {
                    // Unknown key, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array gives an empty list and passes; a missing key or a null value throws.
        return CatalogData(
            products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CatalogData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CatalogData)"
}
