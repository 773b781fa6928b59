/*
 * Converts a PendingOrder to and from a JSON object whose keys match its property names exactly.
 * Nested values are delegated to adapters that the Moshi instance supplies for CountryData,
 * OrderModel and a parameterized List of ProductInOrder. fromJson reads each known key into a
 * nullable local and builds the PendingOrder once the object ends. All six keys are required and
 * none may be null. The adapters are resolved once in the constructor and reused for every call,
 * and toJson writes the keys in the same order as options.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PendingOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PendingOrder>() {
    /**
     * Each index from 0 to 5 selects the matching branch in fromJson, so names and branches must
     * be kept in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryData", "requestId",
        "customerId", "order", "products", "retryCount")

    /**
     * Moshi resolves the adapter when this class is built, so a type it cannot adapt fails at
     * construction rather than at the first parse.
     */
    private val countryDataAdapter: JsonAdapter<CountryData> = moshi.adapter(CountryData::class.java,
        emptySet(), "countryData")

    /**
     * This String adapter is shared by requestId and customerId.
     */
    private val requestIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "requestId")

    private val orderAdapter: JsonAdapter<OrderModel> = moshi.adapter(OrderModel::class.java,
        emptySet(), "order")

    /**
     * List::class.java alone loses the element type, so a parameterized List<ProductInOrder> is
     * built at runtime and each array element is read with the ProductInOrder adapter.
     */
    private val productsAdapter: JsonAdapter<List<ProductInOrder>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ProductInOrder::class.java), emptySet(), "products")

    private val retryCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "retryCount")

    public override fun fromJson(reader: JsonReader): PendingOrder {
        var countryData: CountryData? = null
        var requestId: String? = null
        var customerId: String? = null
        var order: OrderModel? = null
        var products: List<ProductInOrder>? = null
        var retryCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the six keys throws here, naming both the
                // property and the key.
                0 -> countryData = countryDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("countryData", "countryData", reader)
                1 -> requestId = requestIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("requestId", "requestId", reader)
                2 -> customerId = requestIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerId", "customerId", reader)
                3 -> order = orderAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("order", "order", reader)
                // An empty array is accepted and yields an empty list, and only a null value
                // fails.
                4 -> products = productsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("products", "products", reader)
                5 -> retryCount = retryCountAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("retryCount", "retryCount", reader)
                -1 -> {
                    // Unrecognised keys are skipped with their values, so extra fields in the
                    // stored JSON do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, which is checked only after endObject.
        // When a key is repeated, the last value read is the one used.
        return PendingOrder(
            countryData = countryData ?: throw Util.missingProperty("countryData", "countryData",
                reader),
            requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
            customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader),
            retryCount = retryCount ?: throw Util.missingProperty("retryCount", "retryCount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: PendingOrder?) {
        // Writing a null PendingOrder throws, so nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryData")
        countryDataAdapter.toJson(writer, value.countryData)
        writer.name("requestId")
        requestIdAdapter.toJson(writer, value.requestId)
        writer.name("customerId")
        requestIdAdapter.toJson(writer, value.customerId)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("retryCount")
        retryCountAdapter.toJson(writer, value.retryCount)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("PendingOrder")
        append(')')
    }
}
