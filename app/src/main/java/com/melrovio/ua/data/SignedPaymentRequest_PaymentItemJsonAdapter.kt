/*
 * Reads and writes SignedPaymentRequest.PaymentItem as a JSON object with nm_id, chrt_id and
 * quantity, all handled by one primitive Int adapter. Reading accepts any key order and ignores
 * unknown keys, but throws when a key is missing or null. Writing emits the keys in a fixed order,
 * passing the later names through writeEntry.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.melrovio.ua.data.SignedPaymentRequest.PaymentItem
import app.checkout.FieldWriterKt.writeIntThenString as writeEntry

class SignedPaymentRequest_PaymentItemJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentItem>() {
    val options = JsonReader.Options.of(
        "nm_id",
        "chrt_id",
        "quantity",
    )

    /**
     * This adapter is labelled productId but serves all three fields, so the when branches, not
     * the adapter, decide which property each value goes into.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "productId",
    )

    override fun fromJson(reader: JsonReader): PaymentItem {
        var productId: Int? = null
        var optionId: Int? = null
        var quantity: Int? = null
        reader.beginObject()
        // Example: for {"quantity":2,"nm_id":7,"chrt_id":9,"x":1}, quantity is set through index
        // 2, productId through index 0 and optionId through index 1, and x is skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "nm_id", reader)
                1 -> optionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("optionId", "chrt_id", reader)
                2 -> quantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
            }
        }
        reader.endObject()
        // Zero is a valid value here and only an absent key throws, so
        // {"nm_id":0,"chrt_id":0,"quantity":0} builds an item whose fields are all zero.
        return PaymentItem(
            productId = productId ?: throw Util.missingProperty("productId", "nm_id", reader),
            optionId = optionId ?: throw Util.missingProperty("optionId", "chrt_id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nm_id")
        // Writes the value, then the name of the next field
        writeEntry(value_.productId, intAdapter, writer, "chrt_id")
        writeEntry(value_.optionId, intAdapter, writer, "quantity")
        // This is the last field. Its name came from the writeEntry call above, and no name
        // follows it, so the plain adapter is used.
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("SignedPaymentRequest.PaymentItem")
            .append(')')
    }
}
