/*
 * Reads and writes PendingOrder_v0 as a JSON object through Moshi, delegating each property to an
 * adapter looked up once in the constructor. fromJson gathers the thirteen known keys into local
 * variables as they arrive in any order, and it builds the object only after the closing brace is
 * read. toJson writes the same keys back in one fixed order. The positions of names in options
 * must match the when branches, so adding or reordering a key means changing both together.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PendingOrder_v0JsonAdapter(moshi: Moshi) : JsonAdapter<PendingOrder_v0>() {

   
    /**
     * selectName returns a key's index in this list, or -1 for any other name. For example,
     * "totalCost" maps to 4, and that is why branch 4 fills totalCost.
     */
    val options: JsonReader.Options = JsonReader.Options.of("countryData", "requestId", "customerId", "internalSignature", "totalCost", "products", "orderModel", "delivery", "items", "deliveryCost", "goodsCost", "deliveryService", "retryCount")

   
    /**
     * The third argument names the property that the lookup is for, so Moshi can report it if no
     * adapter can be built.
     */
    val countryDataAdapter: JsonAdapter<CountryData> = moshi.adapter(CountryData::class.java, emptySet(), "countryData")

   
    /**
     * One adapter serves requestId, customerId, internalSignature and deliveryService, because
     * they share a type; the name passed here only labels the lookup.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

   
    /**
     * Shared by totalCost and retryCount; it is looked up with the primitive int class.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalCost")

   
    /**
     * The list type is built at runtime, because List<ProductInOrder_v0> has no class literal of
     * its own.
     */
    val productsAdapter: JsonAdapter<List<ProductInOrder_v0>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductInOrder_v0::class.java), emptySet(), "products")

   
    val orderModelAdapter: JsonAdapter<OrderModel> = moshi.adapter(OrderModel::class.java, emptySet(), "orderModel")

   
    val deliveryAdapter: JsonAdapter<Delivery> = moshi.adapter(Delivery::class.java, emptySet(), "delivery")

   
    val itemsAdapter: JsonAdapter<List<Item>> = moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(), "items")

   
    /**
     * The boxed Integer type is used so that this adapter accepts JSON null, which deliveryCost
     * and goodsCost are allowed to hold.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "deliveryCost")

    

    override fun fromJson(reader: JsonReader): PendingOrder_v0 {
        reader.beginObject()
        // Every slot starts as null, so that after the loop null means the key never appeared.
        var countryData: CountryData? = null
        var requestId: String? = null
        var customerId: String? = null
        var internalSignature: String? = null
        var totalCost: Int? = null
        var products: List<ProductInOrder_v0>? = null
        var orderModel: OrderModel? = null
        var delivery: Delivery? = null
        var items: List<Item>? = null
        var deliveryCost: Int? = null
        var goodsCost: Int? = null
        var deliveryService: String? = null
        var retryCount: Int? = null
        // A repeated key overwrites the earlier value. For example, "retryCount":1 followed by
        // "retryCount":3 ends with 3.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown names are skipped together with their values
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required key fails at once, before the rest of
                    // the object is read.
                    countryData = countryDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryData", "countryData", reader)
                }

                1 -> {
                    requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
                }

                2 -> {
                    customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "customerId", reader)
                }

                3 -> {
                    internalSignature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("internalSignature", "internalSignature", reader)
                }

                4 -> {
                    totalCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCost", "totalCost", reader)
                }

                5 -> {
                    products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                }

                6 -> {
                    orderModel = orderModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderModel", "orderModel", reader)
                }

                7 -> {
                    delivery = deliveryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivery", "delivery", reader)
                }

                8 -> {
                    items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                }

                // Null is kept as a valid value here, and a missing key also leaves null, so
                // neither case throws.
                9 -> deliveryCost = nullableIntAdapter.fromJson(reader)
                10 -> goodsCost = nullableIntAdapter.fromJson(reader)
                11 -> {
                    deliveryService = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryService", "deliveryService", reader)
                }

                12 -> {
                    retryCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryCount", "retryCount", reader)
                }
            }
        }
        // The required-property checks below run only after the whole object has been consumed, so
        // a missing key is reported at the end of the object.
        reader.endObject()
        // Each required key that never appeared throws missingProperty, and the first such key in
        // this argument order is the one reported.
        return PendingOrder_v0(
            countryData = countryData ?: throw Util.missingProperty("countryData", "countryData", reader),
            requestId = requestId ?: throw Util.missingProperty("requestId", "requestId", reader),
            customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
            internalSignature = internalSignature ?: throw Util.missingProperty("internalSignature", "internalSignature", reader),
            totalCost = totalCost ?: throw Util.missingProperty("totalCost", "totalCost", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader),
            orderModel = orderModel ?: throw Util.missingProperty("orderModel", "orderModel", reader),
            delivery = delivery ?: throw Util.missingProperty("delivery", "delivery", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            deliveryCost = deliveryCost,
            goodsCost = goodsCost,
            deliveryService = deliveryService ?: throw Util.missingProperty("deliveryService", "deliveryService", reader),
            retryCount = retryCount ?: throw Util.missingProperty("retryCount", "retryCount", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PendingOrder_v0?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as options, so output from this method has a
        // fixed key order, whatever order the input had.
        writer.beginObject()
        writer.name("countryData")
        countryDataAdapter.toJson(writer, value.countryData)

        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)

        writer.name("customerId")
        stringAdapter.toJson(writer, value.customerId)

        writer.name("internalSignature")
        stringAdapter.toJson(writer, value.internalSignature)

        writer.name("totalCost")
        intAdapter.toJson(writer, value.totalCost)

        writer.name("products")
        productsAdapter.toJson(writer, value.products)

        writer.name("orderModel")
        orderModelAdapter.toJson(writer, value.orderModel)

        writer.name("delivery")
        deliveryAdapter.toJson(writer, value.delivery)

        writer.name("items")
        itemsAdapter.toJson(writer, value.items)

        writer.name("deliveryCost")
        // deliveryCost and goodsCost go through the boxed adapter, so a null value can be handed
        // to it.
        nullableIntAdapter.toJson(writer, value.deliveryCost)

        writer.name("goodsCost")
        nullableIntAdapter.toJson(writer, value.goodsCost)

        writer.name("deliveryService")
        stringAdapter.toJson(writer, value.deliveryService)

        writer.name("retryCount")
        intAdapter.toJson(writer, value.retryCount)

        writer.endObject()
    }

    /**
     * Used only as a readable label for this adapter.
     */
    override fun toString() = "GeneratedJsonAdapter(${"PendingOrder_v0"})"
}
