/*
 * Maps Order to and from a JSON object with nine snake_case keys, delegating nested values to
 * adapters for Int, String, List<Item>, Payment and Delivery that are obtained once from Moshi.
 * fromJson fills local nullable slots in one pass and tracks in mask0 whether the defaulted
 * app_type was seen. It then builds the Order either through the plain constructor or through the
 * Kotlin synthetic defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson writes every property, app_type included, in a fixed order.
 */
package com.melrovio.ua.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Order>() {
    /**
     * These positions must stay aligned with the when branches in fromJson, so adding a key means
     * adding a branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "app_type",
        "pay_type",
        "order_uid",
        "customer_id",
        "locale",
        "lang",
        "items",
        "payment",
        "delivery"
    )

    /**
     * One Int adapter serves both app_type and pay_type, and one String adapter serves all four
     * string keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "appType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")

    private val itemsAdapter: JsonAdapter<List<Item>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Item::class.java),
        emptySet(),
        "items"
    )

    private val paymentAdapter: JsonAdapter<Payment> = moshi.adapter(Payment::class.java, emptySet(), "payment")

    private val deliveryAdapter: JsonAdapter<Delivery> = moshi.adapter(Delivery::class.java, emptySet(), "delivery")

    @Volatile
    private var constructorRef: Constructor<Order>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Order)"

    override fun fromJson(reader: JsonReader): Order {
        // This starts at 0 rather than null because, when app_type is absent, the value is still
        // passed to the synthetic constructor for a primitive int parameter, and that constructor
        // replaces it with the default.
        var appType: Int? = 0
        reader.beginObject()
        // Bit 0 set means app_type has not been read and its default must be used. Starting from
        // -1 sets every bit, so each parameter begins as "use default".
        var mask0 = -1
        var paymentType: Int? = null
        var orderId: String? = null
        var customerId: String? = null
        var locale: String? = null
        var language: String? = null
        var items: List<Item>? = null
        var payment: Payment? = null
        var delivery: Delivery? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    appType = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, unlike an absent key, which falls
                    // back to the default.
                    if (appType == null) {
                        throw Util.unexpectedNull("appType", "app_type", reader)
                    }
                    // Clearing bit 0 records that app_type was supplied: -1 and ~1 gives -2.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    paymentType = intAdapter.fromJson(reader)
                    if (paymentType == null) {
                        throw Util.unexpectedNull("paymentType", "pay_type", reader)
                    }
                }

                2 -> {
                    orderId = stringAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw Util.unexpectedNull("orderId", "order_uid", reader)
                    }
                }

                3 -> {
                    customerId = stringAdapter.fromJson(reader)
                    if (customerId == null) {
                        throw Util.unexpectedNull("customerId", "customer_id", reader)
                    }
                }

                4 -> {
                    locale = stringAdapter.fromJson(reader)
                    if (locale == null) {
                        throw Util.unexpectedNull("locale", "locale", reader)
                    }
                }

                5 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "lang", reader)
                    }
                }

                6 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }

                7 -> {
                    payment = paymentAdapter.fromJson(reader)
                    if (payment == null) {
                        throw Util.unexpectedNull("payment", "payment", reader)
                    }
                }

                8 -> {
                    delivery = deliveryAdapter.fromJson(reader)
                    if (delivery == null) {
                        throw Util.unexpectedNull("delivery", "delivery", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For example, a body with all nine keys leaves mask0 at -2 and takes the direct
        // constructor, while a body without app_type leaves mask0 at -1 and the reflective path
        // applies the default. Both branches check the required keys, so a missing key throws
        // before any Order is built.
        if (mask0 == -2) {
// All parameters with defaults are set, invoke the constructor directly
            return Order(
                appType = appType as Int,
                paymentType = paymentType ?: throw Util.missingProperty("paymentType", "pay_type", reader),
                orderId = orderId ?: throw Util.missingProperty("orderId", "order_uid", reader),
                customerId = customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
                locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
                language = language ?: throw Util.missingProperty("language", "lang", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader),
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                delivery = delivery ?: throw Util.missingProperty("delivery", "delivery", reader)
            )
        } else {
// Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: Order::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Payment::class.java,
                Delivery::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing mask0 tells the synthetic constructor which parameters to replace with
            // their defaults, and the final null fills its marker parameter.
            return localConstructor.newInstance(
                appType,
                paymentType ?: throw Util.missingProperty("paymentType", "pay_type", reader),
                orderId ?: throw Util.missingProperty("orderId", "order_uid", reader),
                customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
                locale ?: throw Util.missingProperty("locale", "locale", reader),
                language ?: throw Util.missingProperty("language", "lang", reader),
                items ?: throw Util.missingProperty("items", "items", reader),
                payment ?: throw Util.missingProperty("payment", "payment", reader),
                delivery ?: throw Util.missingProperty("delivery", "delivery", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Order?) {
        // Null is refused here, so use nullSafe() on this adapter to write nullable orders.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // app_type is always written, even when it holds the default, so output that is read back
        // takes the direct-constructor branch.
        writer.name("app_type")
        intAdapter.toJson(writer, value.appType)
        writer.name("pay_type")
        intAdapter.toJson(writer, value.paymentType)
        writer.name("order_uid")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("customer_id")
        stringAdapter.toJson(writer, value.customerId)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("lang")
        stringAdapter.toJson(writer, value.language)
        writer.name("items")
        // The list adapter writes each Item by delegating per element to the adapter Moshi
        // resolved for Item.
        itemsAdapter.toJson(writer, value.items)
        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)
        writer.name("delivery")
        deliveryAdapter.toJson(writer, value.delivery)
        writer.endObject()
    }
}
