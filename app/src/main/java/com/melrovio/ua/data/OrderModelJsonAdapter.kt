/*
 * Converts OrderModel to and from a JSON object, using delegate adapters that are obtained from
 * Moshi once, at construction. fromJson records in a bit mask which of the eight keys appeared,
 * and it throws on an explicit null for every key except orderTrackingInfo. When all eight keys
 * are present it calls the primary constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor, which is looked up by reflection and cached in constructorRef, so absent properties
 * take OrderModel's declared defaults. toJson names all eight keys in a fixed order.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderModel>() {
    /**
     * Each name's position here is the index that selectName returns, and both the when branches
     * and the mask bits (1 shl index) rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "delivery", "cost",
        "deliveryCost", "items", "countryCode", "orderTrackingInfo")

    /**
     * Shared by id and countryCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "date")

    private val deliveryAdapter: JsonAdapter<Delivery> = moshi.adapter(Delivery::class.java,
        emptySet(), "delivery")

    /**
     * Shared by cost and deliveryCost.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "cost")

    /**
     * Built from the parameterized type List<Item>, so Moshi supplies an adapter that knows the
     * element type rather than one for a raw list.
     */
    private val itemListAdapter: JsonAdapter<List<Item>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(), "items")

    private val trackingInfoAdapter: JsonAdapter<OrderTrackingInfo?> = moshi.adapter(OrderTrackingInfo::class.java,
        emptySet(), "orderTrackingInfo")

    /**
     * The reflective constructor lookup is cached across calls. Threads that race on the first
     * call may each do the lookup, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<OrderModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderModel)"

    override fun fromJson(reader: JsonReader): OrderModel {
        var id: String? = null
        // Starts at 0 rather than null, like cost and deliveryCost, because these fill primitive
        // slots in the reflective call, where a null cannot be unboxed. When one of them is
        // absent, its bit stays set, so the default replaces the zero.
        var date: Long? = 0L
        var delivery: Delivery? = null
        var cost: Int? = 0
        var deliveryCost: Int? = 0
        var items: List<Item>? = null
        var countryCode: String? = null
        var orderTrackingInfo: OrderTrackingInfo? = null

        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values. A repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }

                    mask = mask and 1.inv()
                }

                1 -> {
                    date = longAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }

                    mask = mask and 2.inv()
                }

                2 -> {
                    delivery = deliveryAdapter.fromJson(reader)
                    if (delivery == null) {
                        throw Util.unexpectedNull("delivery", "delivery", reader)
                    }

                    mask = mask and 4.inv()
                }

                3 -> {
                    cost = intAdapter.fromJson(reader)
                    if (cost == null) {
                        throw Util.unexpectedNull("cost", "cost", reader)
                    }

                    mask = mask and 8.inv()
                }

                4 -> {
                    deliveryCost = intAdapter.fromJson(reader)
                    if (deliveryCost == null) {
                        throw Util.unexpectedNull("deliveryCost", "deliveryCost", reader)
                    }

                    mask = mask and 16.inv()
                }

                5 -> {
                    items = itemListAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }

                    mask = mask and 32.inv()
                }

                6 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    if (countryCode == null) {
                        throw Util.unexpectedNull("countryCode", "countryCode", reader)
                    }

                    mask = mask and 64.inv()
                }

                7 -> {
                    // Null is accepted here and the bit is still cleared, so an explicit null is
                    // passed on instead of the default.
                    orderTrackingInfo = trackingInfoAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

            }
        }
        reader.endObject()
        // All properties were present, so the primary constructor can be called directly
        if (mask == -256) {
            // -256 is -1 with bits 0 to 7 all cleared. Each of those branches rejected null, so
            // the casts and !! cannot fail.
            return OrderModel(
                id as String, date!!, delivery as Delivery, cost!!, deliveryCost!!,
                items as List<Item>, countryCode as String, orderTrackingInfo
            )
        }

        // Otherwise use the synthetic defaults constructor so missing properties get their default values
        val constructor = this.constructorRef ?: OrderModel::class.java.getDeclaredConstructor(
            String::class.java, Long::class.javaPrimitiveType, Delivery::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, List::class.java, String::class.java,
            OrderTrackingInfo::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // Example: JSON with only id and date gives mask = -1 and inv(1) and inv(2) = -4. Bits 2
        // to 7 stay set, so delivery through orderTrackingInfo take their defaults. The final null
        // fills the marker parameter.
        val array = arrayOf<Any?>(id, date, delivery, cost, deliveryCost,
            items, countryCode, orderTrackingInfo, mask, null)
        return constructor.newInstance(*array)
    }

    override fun toJson(writer: JsonWriter, value_: OrderModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property, orderTrackingInfo included even when it is null, is handed to its
        // delegate adapter right after its name.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("delivery")
        deliveryAdapter.toJson(writer, value_.delivery)
        writer.name("cost")
        intAdapter.toJson(writer, value_.cost)
        writer.name("deliveryCost")
        intAdapter.toJson(writer, value_.deliveryCost)
        writer.name("items")
        itemListAdapter.toJson(writer, value_.items)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("orderTrackingInfo")
        trackingInfoAdapter.toJson(writer, value_.orderTrackingInfo)
        writer.endObject()
    }
}
