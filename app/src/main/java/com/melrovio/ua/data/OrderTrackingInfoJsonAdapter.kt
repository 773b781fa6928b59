/*
 * Converts OrderTrackingInfo to and from a four-key JSON object. Reading stores each recognised
 * key in a nullable local and builds the object only after the closing brace, so keys may arrive
 * in any order. A key holding JSON null fails at once, while a key never seen fails at
 * construction. Writing emits the four keys in one fixed order.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class OrderTrackingInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderTrackingInfo>() {
    /**
     * The order of these names fixes the indices 0 to 3 that selectName returns in fromJson;
     * reordering them without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("shipments", "delivery_service", "is_active", "track_number")

    private val shipmentsAdapter: JsonAdapter<List<Shipment>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Shipment::class.java),
        emptySet(), "shipments",
    )

    // Also used for "track_number".
    private val deliveryServiceAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "deliveryService",
    )

    private val isActiveAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isActive",
    )

    /**
     * If a key appears twice, the later value overwrites the earlier one, since each branch just
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): OrderTrackingInfo {
        var shipments: List<Shipment>? = null
        var deliveryService: String? = null
        var isActive: Boolean? = null
        var trackNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shipments = shipmentsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "shipments",
                        "shipments",
                        reader,
                    )

                1 -> deliveryService = deliveryServiceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "deliveryService",
                        "delivery_service",
                        reader,
                    )

                2 -> isActive = isActiveAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isActive",
                        "is_active",
                        reader,
                    )

                3 -> trackNumber = deliveryServiceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "trackNumber",
                        "track_number",
                        reader,
                    )

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value; for example, an extra "carrier_id": 5 entry is dropped
                    // this way.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Locals are checked here rather than in the loop because absence is only known once the
        // whole object has been read; missingProperty reports both the Kotlin and the JSON name.
        return OrderTrackingInfo(
            shipments = shipments
                ?: throw Util.missingProperty(
                    "shipments",
                    "shipments",
                    reader,
                ),
            deliveryService = deliveryService
                ?: throw Util.missingProperty(
                    "deliveryService",
                    "delivery_service",
                    reader,
                ),
            isActive = isActive
                ?: throw Util.missingProperty(
                    "isActive",
                    "is_active",
                    reader,
                ),
            trackNumber = trackNumber
                ?: throw Util.missingProperty(
                    "trackNumber",
                    "track_number",
                    reader,
                ),
        )
    }

    /**
     * Rejects a null value instead of writing JSON null; the message directs callers to nullSafe()
     * for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: OrderTrackingInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shipments")
        shipmentsAdapter.toJson(writer, value.shipments)
        writer.name("delivery_service")
        deliveryServiceAdapter.toJson(writer, value.deliveryService)
        writer.name("is_active")
        isActiveAdapter.toJson(writer, value.isActive)
        writer.name("track_number")
        deliveryServiceAdapter.toJson(writer, value.trackNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderTrackingInfo)"
}
