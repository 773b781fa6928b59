/*
 * Converts RemoteConfiguration to and from a JSON object with Moshi. Reading requires the delivery
 * array: a JSON null fails at once, and a missing key fails after the object ends. catalogParams
 * may be absent or null. Writing emits delivery and then catalogParams.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("delivery",
        "catalogParams")

    /**
     * This List<DeliveryConditions> adapter is built from a parameterized type, and fromJson
     * rejects a null result because delivery is required.
     */
    private val nullableListOfNullableDeliveryConditionsAdapter: JsonAdapter<List<DeliveryConditions>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DeliveryConditions::class.java),
        emptySet(), "delivery")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "catalogParams")

    override fun fromJson(reader: JsonReader): RemoteConfiguration {
        var delivery: List<DeliveryConditions>? = null
        var catalogParams: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> delivery = nullableListOfNullableDeliveryConditionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivery", "delivery", reader)
                1 -> catalogParams = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must run before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Named arguments keep this call independent of the constructor's parameter order.
        return RemoteConfiguration(
            delivery = delivery ?: throw Util.missingProperty("delivery", "delivery", reader),
            catalogParams = catalogParams
        )
    }

    /**
     * A null RemoteConfiguration is refused, and callers who need one wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RemoteConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.apply {
            name("delivery")
            nullableListOfNullableDeliveryConditionsAdapter.toJson(this, value_.delivery)
            name("catalogParams")
            nullableStringAdapter.toJson(this, value_.catalogParams)
            endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RemoteConfiguration)"
    }
}
