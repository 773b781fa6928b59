/*
 * Reads and writes DeliveryConditions as a JSON object by matching each key against a fixed
 * options list and handing each value to a per-type adapter obtained from Moshi. Every property is
 * nullable, so an absent key and a JSON null both leave the property null, and no input value is
 * rejected for being missing. Writing emits the same five keys in the same order.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryConditionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryConditions>() {
    /**
     * The index of each name here is the case number in fromJson, so reordering this list requires
     * reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "free_delivery_threshold",
        "days_interval", "progressive_price")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * One boxed Int adapter serves both price and free_delivery_threshold.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "price")

    private val daysIntervalAdapter: JsonAdapter<DaysInterval?> =
        moshi.adapter(DaysInterval::class.java, emptySet(), "daysInterval")

    private val progressivePriceAdapter: JsonAdapter<ProgressivePrice?> =
        moshi.adapter(ProgressivePrice::class.java, emptySet(), "progressivePrice")
    override fun fromJson(reader: JsonReader): DeliveryConditions {
        var id: String? = null
        var price: Int? = null
        var freeDeliveryThreshold: Int? = null
        var daysInterval: DaysInterval? = null
        var progressivePrice: ProgressivePrice? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key and its value are
            // skipped so unknown fields don't break parsing; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> price = integerAdapter.fromJson(reader)
                2 -> freeDeliveryThreshold = integerAdapter.fromJson(reader)
                3 -> daysInterval = daysIntervalAdapter.fromJson(reader)
                4 -> progressivePrice = progressivePriceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryConditions(
            id = id,
            price = price,
            freeDeliveryThreshold = freeDeliveryThreshold,
            daysInterval = daysInterval,
            progressivePrice = progressivePrice,
        )
    }

    /**
     * A null DeliveryConditions is refused; null properties are passed on to the inner adapters,
     * and whether they appear in the output depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: DeliveryConditions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("price")
        integerAdapter.toJson(writer, value.price)
        writer.name("free_delivery_threshold")
        integerAdapter.toJson(writer, value.freeDeliveryThreshold)
        writer.name("days_interval")
        daysIntervalAdapter.toJson(writer, value.daysInterval)
        writer.name("progressive_price")
        progressivePriceAdapter.toJson(writer, value.progressivePrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DeliveryConditions").append(')')
    }
}
