/*
 * Converts a Payment to and from a JSON object with Moshi, mapping the keys amount, goods_total,
 * delivery_cost, currency and merchant onto totalCost, goodsCost, deliveryCost, currency and
 * merchant. fromJson walks the object once and stores each matched value in a nullable local. Once
 * the object closes, it builds the Payment, so a key's position in the JSON does not matter.
 * toJson writes the same five keys in a fixed order. One Int adapter serves all three cost fields
 * and one String adapter serves currency and merchant, and both are resolved once in the
 * constructor.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {
    /**
     * selectName returns the index of the matched string here, and the when branches below depend
     * on that index, so reordering these names without the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "goods_total", "delivery_cost", "currency",
        "merchant"
    )

    /**
     * Despite its name, this Int adapter also reads and writes goods_total and delivery_cost.
     */
    private val totalCostAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "totalCost")

    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "currency")

    public override fun fromJson(reader: JsonReader): Payment {
        var totalCost: Int? = null
        var goodsCost: Int? = null
        var deliveryCost: Int? = null
        var currency: String? = null
        var merchant: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once and names both the Kotlin property and the
                // JSON key, so "amount": null stops parsing before the remaining keys are read.
                0 -> totalCost = totalCostAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalCost", "amount", reader)
                1 -> goodsCost = totalCostAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goodsCost",
                    "goods_total", reader)
                2 -> deliveryCost = totalCostAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deliveryCost", "delivery_cost", reader)
                3 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                    "currency", reader)
                4 -> merchant = currencyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("merchant", "merchant", reader)
                -1 -> {
                    // Index -1 means a key that is not in options, and skipping both its name and
                    // its value lets extra fields pass without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only here, after the whole object is consumed. If a key
        // appears twice, the later value overwrites the earlier one.
        return Payment(
            totalCost = totalCost ?: throw Util.missingProperty("totalCost", "amount", reader),
            goodsCost = goodsCost ?: throw Util.missingProperty("goodsCost", "goods_total", reader),
            deliveryCost = deliveryCost ?: throw Util.missingProperty("deliveryCost", "delivery_cost",
                reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Payment?) {
        if (value == null) {
            // A null Payment cannot be written directly, and the message points callers to the
            // nullSafe wrapper instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        totalCostAdapter.toJson(writer, value.totalCost)
        writer.name("goods_total")
        totalCostAdapter.toJson(writer, value.goodsCost)
        writer.name("delivery_cost")
        totalCostAdapter.toJson(writer, value.deliveryCost)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("merchant")
        currencyAdapter.toJson(writer, value.merchant)
        writer.endObject()
    }

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("Payment")
        append(')')
    }
}
