/*
 * Converts Filter to and from JSON while keeping the Kotlin default of every property. fromJson
 * reads keys into nullable locals and clears one bit of mask0 for each key found. If all five keys
 * appeared, it calls the ordinary constructor. Otherwise it passes the mask to the defaults
 * constructor, found by reflection, which fills in the absent ones. toJson always writes all five
 * keys.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Filter>() {
    private val options = JsonReader.Options.of(
        "name",
        "key",
        "items",
        "minPriceU",
        "maxPriceU"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val nullableListOfFilterOptionAdapter = moshi.adapter<List<FilterOption>?>(Types.newParameterizedType(List::class.java, FilterOption::class.java), emptySet(), "items")

    /**
     * Shared by minPriceU and maxPriceU, and the boxed type lets either price be null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "minPrice")

    @Volatile
    private var constructorRef: Constructor<Filter>? = null

    override fun fromJson(reader: JsonReader): Filter {
        var name: String? = null
        var key: String? = null
        var items: List<FilterOption>? = null
        var minPrice: Int? = null
        var maxPrice: Int? = null
        // A set bit in mask0 means the parameter was absent and takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    // Bit 0 matches name, the first constructor parameter, and each later branch
                    // clears the bit at its own parameter's position.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    items = nullableListOfFilterOptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    minPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    maxPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared. That value is reached only when all
        // five keys appeared, so the casts below never meet an unread null.
        if (mask0 == 0xffffffe0.toInt()) {
            return Filter(
                name = name as String,
                key = key as String,
                items = items,
                minPrice = minPrice,
                maxPrice = maxPrice
            )
        }
        // For example, {"name":"Size"} leaves mask0 at 0xfffffffe, so key, items, minPrice and
        // maxPrice take their defaults ("", null, null, null).
        val localConstructor = this.constructorRef ?: Filter::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, List::class.java, Integer::class.java,
            Integer::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the marker parameter. An absent name or key is passed as null
        // but replaced by its default because its mask bit is set.
        return localConstructor.newInstance(
            name, key, items, minPrice, maxPrice,
            mask0, null
        )
    }

        override fun toJson(writer: JsonWriter, value_: Filter?) {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("key")
        stringAdapter.toJson(writer, value.key)

        writer.name("items")
        nullableListOfFilterOptionAdapter.toJson(writer, value.items)

        writer.name("minPriceU")
        nullableIntAdapter.toJson(writer, value.minPrice)

        writer.name("maxPriceU")
        nullableIntAdapter.toJson(writer, value.maxPrice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Filter)"
}
