/*
 * Converts Product objects to and from JSON with Moshi, mapping the JSON keys priceU and
 * salePriceU onto the price and salePrice properties. Reading walks the object key by key, stores
 * each recognised value in a local variable, and clears one bit of an Int mask for each key found.
 * When all 21 keys were seen, the ordinary constructor is called. Otherwise the mask goes to
 * Product's Kotlin default-argument constructor, which is found by reflection and cached, so that
 * absent properties take their declared defaults. Writing emits all 21 keys in one fixed order,
 * using typed adapters that are built once per instance.
 */
package com.melrovio.ua.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds one delegate adapter per distinct Kotlin type rather than one per property. The delegates
 * come from the Moshi instance passed in, so Color and Size are handled by whatever adapters that
 * instance supplies.
 */
class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * The position of each name here is what selectName returns, so it must match both the when
     * branch number and the bit cleared in fromJson: index 0 is bit 0x1 and index 20 is bit
     * 0x100000. Reordering this list without also changing the branches would assign values to the
     * wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "root",
        "name",
        "brand",
        "brandId",
        "kindId",
        "subjectId",
        "priceU",
        "salePriceU",
        "sale",
        "pics",
        "rating",
        "feedbacks",
        "promopic",
        "isNew",
        "colors",
        "sizes",
        "diffPrice",
        "isAdult",
        "isDigital",
        "tailUrl"
    )

    /**
     * Shared by every non-null Int property, although only id is named in the lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Uses the boxed Int type so that a JSON null can be read as Kotlin null; it serves root,
     * kindId, subjectId and promopic.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, kotlin.collections.emptySet(),
            "root"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "name")

    /**
     * Uses the boxed Boolean type for the three nullable flags isNew, isAdult and isDigital.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, kotlin.collections.emptySet(),
            "isNew"
        )

    private val listOfColorAdapter: JsonAdapter<List<Color>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Color::class.java),
            kotlin.collections.emptySet(), "colors"
        )

    private val listOfSizeAdapter: JsonAdapter<List<Size>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Size::class.java),
            kotlin.collections.emptySet(), "sizes"
        )

    /**
     * Uses the primitive Boolean type and serves only diffPrice, whose null fromJson rejects.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "diffPrice")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "tailUrl")

    /**
     * Caches the reflective constructor lookup for later reads that are missing some keys.
     * Volatile makes a stored value visible to other threads. At first, two threads may both do
     * the lookup, and each gets an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Product>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Product)"

    /**
     * Reads one JSON object into a Product. A JSON null for a non-null property ends the read with
     * an exception rather than returning a partial object.
     */
    override fun fromJson(reader: JsonReader): Product {
        // These starting values only fill constructor slots. When a key is absent, its mask bit
        // stays set and the default-argument constructor ignores the value passed in that slot.
        var id: Int? = 0
        var root: Int? = null
        var name: String? = null
        var brand: String? = null
        var brandId: Int? = 0
        var kindId: Int? = null
        var subjectId: Int? = null
        var price: Int? = 0
        var salePrice: Int? = 0
        var sale: Int? = 0
        var pics: Int? = 0
        var rating: Int? = 0
        var feedbacks: Int? = 0
        var promopic: Int? = null
        var isNew: Boolean? = null
        var colors: List<Color>? = null
        var sizes: List<Size>? = null
        var diffPrice: Boolean? = false
        var isAdult: Boolean? = null
        var isDigital: Boolean? = null
        var tailUrl: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        // A repeated key simply overwrites the earlier value. Its bit is already cleared, so the
        // record of which properties are present does not change.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Util.unexpectedNull takes both the Kotlin property name and the JSON key,
                    // which differ for price and salePrice, and the exception it builds carries
                    // the reader's path.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit JSON null is accepted here and still clears the bit, so a
                    // present null replaces whatever default root has, unlike an absent key.
                    root = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    brandId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandId", "brandId", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    kindId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    subjectId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "priceU", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    salePrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("salePrice", "salePriceU", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    sale = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sale", "sale", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    pics = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pics", "pics", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    feedbacks = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("feedbacks", "feedbacks", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    promopic = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    isNew = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    colors = listOfColorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("colors", "colors", reader)
                    // A null list is rejected, but an empty JSON array is accepted as an empty
                    // list.
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    sizes = listOfSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizes", "sizes", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    diffPrice = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("diffPrice", "diffPrice", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    isAdult = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    isDigital = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    tailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                -1 -> {
                    // selectName returns -1 for keys outside options. The name and its whole
                    // value, however deeply nested, are skipped so that the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the mask is final only after this point.
        reader.endObject()

        // Worked number: the mask starts as -1 with all bits set, and 21 present keys clear bits 0
        // through 20, leaving ~0x1FFFFF, which equals -0x200000. Any missing key leaves its bit
        // set, so the comparison fails. The casts below hold because every non-null branch throws
        // on null, so a present key always holds a non-null value.
        if (mask0 == -0x200000) {
            // All properties were present, so the primary constructor is used directly
            return Product(
                id = id as Int,
                root = root,
                name = name as String,
                brand = brand as String,
                brandId = brandId as Int,
                kindId = kindId,
                subjectId = subjectId,
                price = price as Int,
                salePrice = salePrice as Int,
                sale = sale as Int,
                pics = pics as Int,
                rating = rating as Int,
                feedbacks = feedbacks as Int,
                promopic = promopic,
                isNew = isNew,
                colors = colors as List<Color>,
                sizes = sizes as List<Size>,
                diffPrice = diffPrice as Boolean,
                isAdult = isAdult,
                isDigital = isDigital,
                tailUrl = tailUrl
            )
        }

        // Missing properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<Product> = this.constructorRef
            ?: Product::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The constructor looked up above takes the 21 property types, then an Int mask and the
        // marker type, and here the mask is passed along with a null marker. Each set bit tells
        // that constructor to use the default for the parameter in that position. Example: if only
        // tailUrl is missing, bit 0x100000 stays set and mask0 is -0x100000, so tailUrl gets its
        // default while the other 20 values are used as read.
        return localConstructor.newInstance(
            id,
            root,
            name,
            brand,
            brandId,
            kindId,
            subjectId,
            price,
            salePrice,
            sale,
            pics,
            rating,
            feedbacks,
            promopic,
            isNew,
            colors,
            sizes,
            diffPrice,
            isAdult,
            isDigital,
            tailUrl,
            mask0,
            null
        )
    }

    /**
     * Writes every property under its JSON key in the same order as options, using priceU and
     * salePriceU, so fromJson maps those keys back to price and salePrice.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        // Fails at once on a null Product instead of writing a JSON null.
        val value: Product = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("root")
        nullableIntAdapter.toJson(writer, value.root)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("brandId")
        intAdapter.toJson(writer, value.brandId)
        writer.name("kindId")
        nullableIntAdapter.toJson(writer, value.kindId)
        writer.name("subjectId")
        nullableIntAdapter.toJson(writer, value.subjectId)
        writer.name("priceU")
        intAdapter.toJson(writer, value.price)
        writer.name("salePriceU")
        intAdapter.toJson(writer, value.salePrice)
        writer.name("sale")
        intAdapter.toJson(writer, value.sale)
        writer.name("pics")
        intAdapter.toJson(writer, value.pics)
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.name("feedbacks")
        intAdapter.toJson(writer, value.feedbacks)
        writer.name("promopic")
        nullableIntAdapter.toJson(writer, value.promopic)
        writer.name("isNew")
        nullableBooleanAdapter.toJson(writer, value.isNew)
        writer.name("colors")
        listOfColorAdapter.toJson(writer, value.colors)
        writer.name("sizes")
        listOfSizeAdapter.toJson(writer, value.sizes)
        writer.name("diffPrice")
        booleanAdapter.toJson(writer, value.diffPrice)
        writer.name("isAdult")
        nullableBooleanAdapter.toJson(writer, value.isAdult)
        writer.name("isDigital")
        nullableBooleanAdapter.toJson(writer, value.isDigital)
        writer.name("tailUrl")
        nullableStringAdapter.toJson(writer, value.tailUrl)
        writer.endObject()
    }
}
