/*
 * Converts Delivery to and from a JSON object with nine string keys, all handled by one String
 * adapter. Reading tracks which keys appeared in a bit mask; when all nine are present the primary
 * constructor is called, otherwise Kotlin's defaults constructor is invoked reflectively so
 * missing fields get their empty-string defaults. The reflected constructor is looked up once and
 * cached across calls.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Delivery>() {
    /**
     * Positions in this list are the case numbers in fromJson and also match the bit order used in
     * mask0, so all three must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "phone", "zip",
        "city", "region", "country", "email", "address", "service")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Cached defaults constructor, volatile so other threads see it once set; two threads racing
     * here may both do the lookup, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<Delivery>? = null

    override fun fromJson(reader: JsonReader): Delivery {
        var name: String? = null
        var phone: String? = null
        var zip: String? = null
        var city: String? = null
        var region: String? = null
        var country: String? = null
        var email: String? = null
        var address: String? = null
        var service: String? = null
        // Starts with every bit set; each key found clears its own bit, from 0x1 for name up to
        // 0x100 for service, and a bit still set later tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for this or any other key throws instead of falling back to the
                    // default, because the properties are non-null.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip",
                        reader)

                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)

                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                        "region", reader)

                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                        "country", reader)

                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)

                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)

                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    service = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("service",
                        "service", reader)

                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all nine low bits leaves 0xfffffe00, and then each local is known non-null, so
        // the casts below hold. Example: if only name and phone arrive, mask0 is 0xfffffffc, this
        // test fails, and the other seven fields become empty strings.
        return if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Delivery(
                name = name as String,
                phone = phone as String,
                zip = zip as String,
                city = city as String,
                region = region as String,
                country = country as String,
                email = email as String,
                address = address as String,
                service = service as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Delivery> = this.constructorRef ?:
                Delivery::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                      String::class.java, String::class.java, String::class.java, String::class.java,
                      String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments are the nine values (null where absent, ignored for set bits), the mask,
            // and null for the marker parameter that gives this constructor its distinct
            // signature.
            localConstructor.newInstance(
                name,
                phone,
                zip,
                city,
                region,
                country,
                email,
                address,
                service,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects a null Delivery and writes all nine properties in declaration order; none of them
     * can be null, so every key appears.
     */
    override fun toJson(writer: JsonWriter, value: Delivery?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("service")
        stringAdapter.toJson(writer, value.service)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Delivery").append(')')
    }
}
