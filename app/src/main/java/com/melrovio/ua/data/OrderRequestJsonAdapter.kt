/*
 * Converts OrderRequest to and from a JSON object whose keys are wbpay, order and
 * internal_signature, passing each value to an adapter obtained from Moshi. The class declares no
 * defaults, so fromJson requires all three keys with non-null values and calls the constructor
 * directly, with no mask.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderRequest>() {
    /**
     * Indexes 0 to 2 in this list match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wbpay", "order", "internal_signature")

    private val paymentDataAdapter: JsonAdapter<PaymentData> =
        moshi.adapter(PaymentData::class.java, emptySet(), "payment")

    private val orderAdapter: JsonAdapter<com.melrovio.ua.data.Order> =
        moshi.adapter(com.melrovio.ua.data.Order::class.java, emptySet(), "order")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "signature")

    override fun toString(): String = "GeneratedJsonAdapter(OrderRequest)"

    override fun fromJson(reader: JsonReader): OrderRequest {
        var payment: PaymentData? = null
        var order: com.melrovio.ua.data.Order? = null
        var signature: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails at once through unexpectedNull, which names both the Kotlin
                // property and the JSON key.
                0 -> payment = paymentDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payment", "wbpay", reader)

                1 -> order = orderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)

                2 -> signature = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("signature", "internal_signature", reader)
            }
        }
        reader.endObject()
        // An absent key is caught only after the whole object has been read, through
        // missingProperty, so the error for a null value differs from the error for a missing key.
        if (payment == null) throw Util.missingProperty("payment", "wbpay", reader)

        if (order == null) throw Util.missingProperty("order", "order", reader)

        if (signature == null) throw Util.missingProperty("signature", "internal_signature", reader)

        // The checks above smart-cast each value to non-null.
        return OrderRequest(payment, order, signature)
    }

    override fun toJson(writer: JsonWriter, value_: OrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the three keys under their JSON names, in the same order as options.
        writer.beginObject()
        writer.name("wbpay")
        paymentDataAdapter.toJson(writer, value_.payment)
        writer.name("order")
        orderAdapter.toJson(writer, value_.order)
        writer.name("internal_signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.endObject()
    }
}
