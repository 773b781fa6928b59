/*
 * Parses and writes PaymentStatusResponse JSON, mapping status, bank, time and fail_reason onto
 * the four properties. status, bank and time are required and reject a JSON null, while
 * fail_reason is optional and accepts null. fromJson gathers values in nullable locals and builds
 * the response after the object ends. toJson writes all four keys in a fixed order, with
 * fail_reason passed to its nullable adapter.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "bank", "time",
        "fail_reason")

    /**
     * This adapter also handles bank, because both are non-null strings.
     */
    private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val timeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "time")

    /**
     * Typed as String?, so a JSON null for fail_reason is read as null instead of causing an
     * error.
     */
    private val failReasonAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "failReason")

    public override fun fromJson(reader: JsonReader): PaymentStatusResponse {
        var status: String? = null
        var bank: String? = null
        var time: Int? = null
        var failReason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                1 -> bank = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bank",
                    "bank", reader)
                2 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
                    reader)
                // There is no null check here, so an explicit null and a missing fail_reason both
                // leave failReason null, and the two cases cannot be told apart afterwards.
                3 -> failReason = failReasonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Of the four fields, only the three required ones throw when absent, while failReason is
        // passed through as it is.
        return PaymentStatusResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            bank = bank ?: throw Util.missingProperty("bank", "bank", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            failReason = failReason
        )
    }

    public override fun toJson(writer: JsonWriter, value: PaymentStatusResponse?) {
        if (value == null) {
            // A null response cannot be written without the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("bank")
        statusAdapter.toJson(writer, value.bank)
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("fail_reason")
        failReasonAdapter.toJson(writer, value.failReason)
        writer.endObject()
    }

    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("PaymentStatusResponse")
        append(')')
    }
}
