/*
 * Converts UserData to and from a JSON object of nine string members. fromJson records which
 * members arrived by clearing one bit per constructor parameter in mask0. When all nine are
 * present, it calls the primary constructor. Otherwise it uses Kotlin's default-argument
 * constructor, found by reflection and cached in constructorRef, so that missing members take
 * UserData's default values. toJson writes all nine names in declaration order.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserData>() {
    /**
     * The position of each name is both the index that selectName returns and the bit cleared in
     * mask0, for example customerId is 0 with bit value 1 and zipCode is 8 with bit value 256.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "name",
        "surname", "phone", "email", "address", "city", "region", "zipCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "customerId")

    /**
     * Caches the reflective constructor. Volatile makes a value set on one thread visible on
     * others, and a race between threads only means the lookup runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<UserData>? = null

    override fun fromJson(reader: JsonReader): UserData {
        var customerId: String? = null
        var name: String? = null
        var surname: String? = null
        var phone: String? = null
        var email: String? = null
        var address: String? = null
        var city: String? = null
        var region: String? = null
        var zipCode: String? = null
        // Starts with all bits set, and reading option i clears bit i, so any bit still set marks
        // a parameter that was absent and should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here rather than falling back to the default, so only a
                    // member that is left out gets a default.
                    customerId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerId", "customerId", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    surname = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("surname", "surname", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    email = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    address = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("address", "address", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    city = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("city", "city", reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    region = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("region", "region", reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    zipCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("zipCode", "zipCode", reader)
                    mask0 = mask0 and 256.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -512 has every bit set except the low nine, which means all nine members were
        // read. For example, if only zipCode is missing, bit 256 stays set, mask0 is -256 and the
        // else branch runs.
        if (mask0 == -512) {
            return UserData(
                customerId = customerId as String,
                name = name as String,
                surname = surname as String,
                phone = phone as String,
                email = email as String,
                address = address as String,
                city = city as String,
                region = region as String,
                zipCode = zipCode as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                UserData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Null values for absent members are passed through, and the constructor replaces each
            // one whose mask bit is set with its default, such as a new random customerId. The
            // final null fills the marker parameter.
            return localConstructor.newInstance(customerId, name, surname, phone, email, address,
                    city, region, zipCode, mask0, null)
        }
    }

    /**
     * Every field is written, including empty strings, so a value read with defaults filled in is
     * written back with those defaults made explicit.
     */
    override fun toJson(writer: JsonWriter, `value_`: UserData?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, `value_`.customerId)
        writer.name("name")
        stringAdapter.toJson(writer, `value_`.name)
        writer.name("surname")
        stringAdapter.toJson(writer, `value_`.surname)
        writer.name("phone")
        stringAdapter.toJson(writer, `value_`.phone)
        writer.name("email")
        stringAdapter.toJson(writer, `value_`.email)
        writer.name("address")
        stringAdapter.toJson(writer, `value_`.address)
        writer.name("city")
        stringAdapter.toJson(writer, `value_`.city)
        writer.name("region")
        stringAdapter.toJson(writer, `value_`.region)
        writer.name("zipCode")
        stringAdapter.toJson(writer, `value_`.zipCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserData)"
}
