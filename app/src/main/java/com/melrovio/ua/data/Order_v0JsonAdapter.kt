/*
 * Converts Order_v0 to and from a JSON object whose keys match the property names in camelCase.
 * Six properties are required and fail on JSON null or absence, while orderTrackingInfo is
 * optional and stays null when absent or null. Its parsing is delegated to whatever adapter Moshi
 * supplies for OrderTrackingInfo. Unknown keys are skipped, and writing emits all seven keys in a
 * fixed order.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class Order_v0JsonAdapter(moshi: Moshi) : JsonAdapter<Order_v0>() {
    /**
     * selectName returns a name's position in this list, so index 4 means deliveryCost; the when
     * branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "date", "delivery", "cost",
        "deliveryCost", "items", "orderTrackingInfo"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val dateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "date")
    private val deliveryAdapter: JsonAdapter<Delivery> = moshi.adapter(Delivery::class.java, emptySet(), "delivery")
    // Shared by "cost" and "deliveryCost".
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "cost")
    private val itemsAdapter: JsonAdapter<List<OrderItem_v0>> = moshi.adapter(Types.newParameterizedType(List::class.java, OrderItem_v0::class.java), emptySet(), "items")
    /**
     * Only the adapter type is fixed here; how an OrderTrackingInfo object is read comes from the
     * Moshi instance passed in.
     */
    private val orderTrackingInfoAdapter: JsonAdapter<OrderTrackingInfo> = moshi.adapter(OrderTrackingInfo::class.java, emptySet(), "orderTrackingInfo")

    /**
     * Each branch reassigns its local, so a repeated key keeps its last value: cost 100 followed
     * by cost 250 yields 250.
     */
    override fun fromJson(reader: JsonReader): Order_v0 {
        var id: String? = null
        var date: Long? = null
        var delivery: Delivery? = null
        var cost: Int? = null
        var deliveryCost: Int? = null
        var items: List<OrderItem_v0>? = null
        var orderTrackingInfo: OrderTrackingInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                2 -> delivery = deliveryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivery", "delivery", reader)
                3 -> cost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost", reader)
                4 -> deliveryCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryCost", "deliveryCost", reader)
                5 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                // No null check: a JSON null and an absent key both leave orderTrackingInfo null,
                // and the constructor accepts that.
                6 -> orderTrackingInfo = orderTrackingInfoAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName must run before
                    // skipValue drops its value, whether it is a scalar, an array or an object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are verified only here, after the whole object is read, because absence
        // cannot be known inside the loop.
        return Order_v0(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            delivery = delivery ?: throw Util.missingProperty("delivery", "delivery", reader),
            cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
            deliveryCost = deliveryCost ?: throw Util.missingProperty("deliveryCost", "deliveryCost", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            orderTrackingInfo = orderTrackingInfo,
        )
    }

    override fun toJson(writer: JsonWriter, value: Order_v0?) {
        // Throws rather than writing JSON null for the whole order; callers wanting null output
        // use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); idAdapter.toJson(writer, value.id)
        writer.name("date"); dateAdapter.toJson(writer, value.date)
        writer.name("delivery"); deliveryAdapter.toJson(writer, value.delivery)
        writer.name("cost"); intAdapter.toJson(writer, value.cost)
        writer.name("deliveryCost"); intAdapter.toJson(writer, value.deliveryCost)
        writer.name("items"); itemsAdapter.toJson(writer, value.items)
        writer.name("orderTrackingInfo"); orderTrackingInfoAdapter.toJson(writer, value.orderTrackingInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Order_v0)"
}
