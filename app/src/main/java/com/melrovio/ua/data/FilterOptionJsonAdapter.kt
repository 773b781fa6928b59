/*
 * Converts FilterOption to and from JSON with a bitmask. Each key read clears one of the three low
 * bits of mask0. When all three bits are cleared it takes the direct constructor, and any absent
 * key routes through the reflective defaults constructor. toJson writes id, name and count every
 * time.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FilterOption>() {
    private val options = JsonReader.Options.of("id", "name", "count")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * This is the boxed Integer adapter, so a JSON null for count is kept rather than rejected.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<FilterOption>? = null

    override fun fromJson(reader: JsonReader): FilterOption {
        // Starts at 0 rather than null. When id is absent its mask bit stays set, and the defaults
        // constructor supplies the default instead.
        var id: Int? = 0
        var name: String? = null
        var count: Int? = null
        // A set bit in mask0 means the parameter was absent and takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, which means id, name and count were all read,
        // so id!! and the name cast cannot fail.
        if (mask0 == 0xfffffff8.toInt()) {
            return FilterOption(
                id = id!!,
                name = name as String,
                count = count
            )
        }
        // For example, {"name":"Red"} leaves mask0 at 0xfffffffd, so the constructor uses 0 for id
        // and null for count. id is a primitive int parameter, so reflection unboxes the boxed
        // local.
        val localConstructor = this.constructorRef ?: FilterOption::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, Integer::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            id, name, count, mask0,
            null
        )
    }
        override fun toJson(writer: JsonWriter, value_: FilterOption?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("count")
        nullableIntAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FilterOption)"
}
