/*
 * Reads and writes SignedPaymentRequest as a JSON object with eight keys. One shared String
 * adapter handles the five text fields, one Int adapter handles the two amounts, and a list
 * adapter passes each element to Moshi's adapter for PaymentItem. fromJson collects each key into
 * a nullable local, skips unknown keys, and builds the request once the object closes, so all
 * eight keys must be present and non-null. toJson writes the keys in declaration order, but two
 * values go through writeEntry, which also receives the following key name.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.melrovio.ua.data.SignedPaymentRequest.PaymentItem
import app.checkout.FieldWriterKt.writeIntThenString as writeEntry

class SignedPaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignedPaymentRequest>() {
    /**
     * selectName returns the position of a key in this list, so the indices 0 to 7 in fromJson
     * must follow this exact order. Inserting a key here shifts every later branch.
     */
    val options = JsonReader.Options.of(
        "order_id",
        "user",
        "sum",
        "delivery_cost",
        "delivery_service",
        "currency",
        "catalog_params",
        "items",
    )

    /**
     * This adapter is shared by orderId, user, deliveryService, currency and catalogParams, even
     * though the name argument mentions only orderId.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orderId",
    )

    /**
     * javaPrimitiveType asks Moshi for the primitive int adapter, which both sum and deliveryCost
     * use. A JSON number outside the Int range, or one with a fractional part, makes reading fail
     * instead of being truncated.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "sum",
    )

    val itemsAdapter: JsonAdapter<List<PaymentItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PaymentItem::class.java,
        ),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: JsonReader): SignedPaymentRequest {
        var orderId: String? = null
        var user: String? = null
        var sum: Int? = null
        var deliveryCost: Int? = null
        var deliveryService: String? = null
        var currency: String? = null
        var catalogParams: String? = null
        var items: List<PaymentItem>? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. For
        // example, two sum entries of 100 and 250 leave sum at 250.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> orderId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderId", "order_id", reader)
                1 -> user = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                2 -> sum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sum", "sum", reader)
                3 -> deliveryCost = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryCost", "delivery_cost", reader)
                4 -> deliveryService = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryService", "delivery_service", reader)
                5 -> currency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                6 -> catalogParams = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("catalogParams", "catalog_params", reader)
                7 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()
        // The missing-key checks run in constructor argument order, so an object lacking both user
        // and items reports user.
        return SignedPaymentRequest(
            orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            sum = sum ?: throw Util.missingProperty("sum", "sum", reader),
            deliveryCost = deliveryCost ?: throw Util.missingProperty("deliveryCost", "delivery_cost", reader),
            deliveryService = deliveryService ?: throw Util.missingProperty("deliveryService", "delivery_service", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            catalogParams = catalogParams ?: throw Util.missingProperty("catalogParams", "catalog_params", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignedPaymentRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("user")
        stringAdapter.toJson(writer, value_.user)
        // From here on, the order of calls matters. The name for sum is written directly, but the
        // names delivery_cost and delivery_service are handed to writeEntry together with the
        // value before them. Moving or removing one of these calls would pair keys with the wrong
        // values.
        writer.name("sum")
        // Writes the value, then the name of the next field
        writeEntry(value_.sum, intAdapter, writer, "delivery_cost")
        writeEntry(value_.deliveryCost, intAdapter, writer, "delivery_service")
        // There is no writer.name call here because "delivery_service" was passed as the trailing
        // name to the preceding writeEntry.
        stringAdapter.toJson(writer, value_.deliveryService)
        // The remaining fields go back to the plain pattern of writing the name, then the value.
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("catalog_params")
        stringAdapter.toJson(writer, value_.catalogParams)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SignedPaymentRequest").append(')')
    }
}
