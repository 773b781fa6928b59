/*
 * Converts Product_v0 to and from a JSON object with Moshi. The constructor takes one delegate
 * adapter per value shape from the given Moshi. fromJson sends each matched key to its delegate
 * and keeps the result in a local, then checks the required fields and builds the product. toJson
 * writes every field in a fixed order. JSON names match the property names except priceU and
 * salePriceU, which feed price and salePrice.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Product_v0JsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product_v0>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson; for example, sizes is at index 15 and lands in branch 15.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "root", "name", "brand", "brandId", "kindId", "subjectId", "priceU",
        "salePriceU", "sale", "pics", "rating", "feedbacks", "promopic", "isNew",
        "sizes", "diffPrice", "isAdult", "isDigital"
    )

    /**
     * Every required Int field shares this adapter, not just id; the trailing name only labels the
     * lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * This boxed Int adapter accepts JSON null and serves root, kindId, subjectId and promopic.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "root")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * The optional flags use this adapter, while diffPrice uses the primitive booleanAdapter below
     * and is required.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNew")
    /**
     * The parameterized List<Size> type lets Moshi find the element adapter for Size.
     */
    private val sizesAdapter: JsonAdapter<List<Size>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Size::class.java),
        emptySet(), "sizes"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "diffPrice")

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value, so the last one
     * wins.
     */
    override fun fromJson(reader: JsonReader): Product_v0 {
        // Every slot starts null, so after the loop null means the key was absent or, for an
        // optional field, an explicit JSON null.
        var id: Int? = null
        var root: Int? = null
        var name: String? = null
        var brand: String? = null
        var brandId: Int? = null
        var kindId: Int? = null
        var subjectId: Int? = null
        var price: Int? = null
        var salePrice: Int? = null
        var sale: Int? = null
        var pics: Int? = null
        var rating: Int? = null
        var feedbacks: Int? = null
        var promopic: Int? = null
        var isNew: Boolean? = null
        var sizes: List<Size>? = null
        var diffPrice: Boolean? = null
        var isAdult: Boolean? = null
        var isDigital: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws a JsonDataException naming both the
                // property and the JSON key, instead of leaving the slot empty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> root = nullableIntAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand", reader)
                4 -> brandId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandId", "brandId", reader)
                5 -> kindId = nullableIntAdapter.fromJson(reader)
                6 -> subjectId = nullableIntAdapter.fromJson(reader)
                // The JSON key priceU fills the price property, and any error names both.
                7 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "priceU", reader)
                8 -> salePrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salePrice", "salePriceU", reader)
                9 -> sale = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sale", "sale", reader)
                10 -> pics = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pics", "pics", reader)
                11 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
                12 -> feedbacks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedbacks", "feedbacks", reader)
                13 -> promopic = nullableIntAdapter.fromJson(reader)
                14 -> isNew = nullableBooleanAdapter.fromJson(reader)
                15 -> sizes = sizesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizes", "sizes", reader)
                16 -> diffPrice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diffPrice", "diffPrice", reader)
                17 -> isAdult = nullableBooleanAdapter.fromJson(reader)
                18 -> isDigital = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so it is skipped before its value
                    // to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The arguments are positional and must follow the order of the Product_v0 constructor. A
        // required slot that is still null means its key never appeared, which raises a
        // missing-property error only after the whole object has been read. Optional slots pass
        // through as null.
        return Product_v0(
            id ?: throw Util.missingProperty("id", "id", reader),
            root,
            name ?: throw Util.missingProperty("name", "name", reader),
            brand ?: throw Util.missingProperty("brand", "brand", reader),
            brandId ?: throw Util.missingProperty("brandId", "brandId", reader),
            kindId,
            subjectId,
            price ?: throw Util.missingProperty("price", "priceU", reader),
            salePrice ?: throw Util.missingProperty("salePrice", "salePriceU", reader),
            sale ?: throw Util.missingProperty("sale", "sale", reader),
            pics ?: throw Util.missingProperty("pics", "pics", reader),
            rating ?: throw Util.missingProperty("rating", "rating", reader),
            feedbacks ?: throw Util.missingProperty("feedbacks", "feedbacks", reader),
            promopic,
            isNew,
            sizes ?: throw Util.missingProperty("sizes", "sizes", reader),
            diffPrice ?: throw Util.missingProperty("diffPrice", "diffPrice", reader),
            isAdult,
            isDigital
        )
    }

    /**
     * Null input is refused, so callers who need null support wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Product_v0?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under their JSON names in options order, so price goes out as priceU.
        // Whether a null optional value keeps its key depends on the writer's serializeNulls
        // setting.
        writer.apply {
            name("id")
            intAdapter.toJson(this, value_.id)
            name("root")
            nullableIntAdapter.toJson(this, value_.root)
            name("name")
            stringAdapter.toJson(this, value_.name)
            name("brand")
            stringAdapter.toJson(this, value_.brand)
            name("brandId")
            intAdapter.toJson(this, value_.brandId)
            name("kindId")
            nullableIntAdapter.toJson(this, value_.kindId)
            name("subjectId")
            nullableIntAdapter.toJson(this, value_.subjectId)
            name("priceU")
            intAdapter.toJson(this, value_.price)
            name("salePriceU")
            intAdapter.toJson(this, value_.salePrice)
            name("sale")
            intAdapter.toJson(this, value_.sale)
            name("pics")
            intAdapter.toJson(this, value_.pics)
            name("rating")
            intAdapter.toJson(this, value_.rating)
            name("feedbacks")
            intAdapter.toJson(this, value_.feedbacks)
            name("promopic")
            nullableIntAdapter.toJson(this, value_.promopic)
            name("isNew")
            nullableBooleanAdapter.toJson(this, value_.isNew)
            name("sizes")
            sizesAdapter.toJson(this, value_.sizes)
            name("diffPrice")
            booleanAdapter.toJson(this, value_.diffPrice)
            name("isAdult")
            nullableBooleanAdapter.toJson(this, value_.isAdult)
            name("isDigital")
            nullableBooleanAdapter.toJson(this, value_.isDigital)
            endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Product_v0)"
    }
}
