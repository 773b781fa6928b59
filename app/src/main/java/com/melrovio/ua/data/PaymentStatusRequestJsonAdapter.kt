/*
 * Reads and writes a PaymentStatusRequest as a JSON object with three string keys, merchant, user
 * and transaction. All three are required and none may be null. fromJson collects each value into
 * a nullable local and builds the request only after the object ends, so the order of the keys
 * does not matter. A single String adapter handles every value in both directions, and toJson
 * emits the keys in the same order as options.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStatusRequest>()
    {
        /**
         * The when branches in fromJson use the positions 0, 1 and 2 of these names, so the two
         * must change together.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("merchant", "user",
            "transaction")

        /**
         * This one String adapter is reused for user and transaction as well as merchant.
         */
        private val merchantAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "merchant")

        public override fun fromJson(reader: JsonReader): PaymentStatusRequest {
            var merchant: String? = null
            var user: String? = null
            var transaction: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // A JSON null here throws immediately, for example "merchant": null, rather
                    // than waiting for the missing-property check.
                    0 -> merchant = merchantAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("merchant", "merchant", reader)
                    1 -> user = merchantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user", reader)
                    2 -> transaction = merchantAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("transaction", "transaction", reader)
                    -1 -> {
                        // Any key other than the three listed is skipped with its value, so extra
                        // fields sent alongside them are tolerated.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // A required key that never appeared throws here, once the object is closed. For a
            // repeated key, the last value read wins.
            return PaymentStatusRequest(
                merchant = merchant ?: throw Util.missingProperty("merchant", "merchant", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                transaction = transaction ?: throw Util.missingProperty("transaction",
                    "transaction", reader)
            )
        }

        public override fun toJson(writer: JsonWriter, value: PaymentStatusRequest?) {
            if (value == null) {
                // Writing a null request throws, so nullable values need the nullSafe wrapper.
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("merchant")
            merchantAdapter.toJson(writer, value.merchant)
            writer.name("user")
            merchantAdapter.toJson(writer, value.user)
            writer.name("transaction")
            merchantAdapter.toJson(writer, value.transaction)
            writer.endObject()
        }

        public override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(")
            append("PaymentStatusRequest")
            append(')')
        }
    }
