/*
 * Converts a Size to and from a JSON object through Moshi. Child adapters are fetched from the
 * Moshi instance once, and several serve two fields: nameAdapter handles name and origName,
 * rankAdapter handles rank and optionId, and priceUAdapter handles both prices. fromJson collects
 * values by key index into local variables and builds the Size after the object closes, while
 * toJson writes the keys in one fixed order.
 */
package com.melrovio.ua.data

import app.checkout.FieldWriterKt.writeIntThenString as writeEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SizeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Size>() {

    /**
     * selectName returns a key's position in this list, and that position is the branch number in
     * fromJson, so adding or reordering keys here means changing the when branches to match; for
     * example, "priceU" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "origName",
        "rank",
        "optionId",
        "priceU",
        "salePriceU",
        "stocks",
        "extended",
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val rankAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "rank",
    )

    /**
     * Uses the boxed Integer type, so both price fields accept JSON null and decode it as null.
     */
    private val priceUAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "price",
    )

    private val stocksAdapter: JsonAdapter<List<Stock>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Stock::class.java,
        ),
        emptySet(),
        "stocks",
    )

    private val extendedAdapter: JsonAdapter<Extended?> = moshi.adapter(
        Extended::class.java,
        emptySet(),
        "extended",
    )

    override fun fromJson(reader: JsonReader): Size {
        reader.beginObject()
        var _name: String? = null
        var _origName: String? = null
        var _rank: Int? = null
        var _id: Int? = null
        var _priceU: Int? = null
        var _salePriceU: Int? = null
        var _stocks: List<Stock>? = null
        var _pro: Extended? = null
        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one, because each branch just reassigns its variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // A JSON null for a required field throws Util.unexpectedNull, naming both the
                // property and the JSON key, so {"name": null} fails before the rest of the object
                // is read.
                0 -> _name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )

                1 -> _origName = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "origName",
                        "origName",
                        reader,
                    )

                2 -> _rank = rankAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "rank",
                        "rank",
                        reader,
                    )

                3 -> _id = rankAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "optionId",
                        "optionId",
                        reader,
                    )

                4 -> _priceU = priceUAdapter.fromJson(reader)

                5 -> _salePriceU = priceUAdapter.fromJson(reader)

                6 -> _stocks = stocksAdapter.fromJson(reader)

                7 -> _pro = extendedAdapter.fromJson(reader)

                -1 -> {
                    // An unmatched key gives -1; skipping both the name and its value leaves the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks catch keys that never appeared. Input with only name and origName throws
        // missingProperty for rank, while absent optional fields simply become null.
        return Size(
            name = _name ?: throw Util.missingProperty(
                "name",
                "name",
                reader,
            ),
            origName = _origName ?: throw Util.missingProperty(
                "origName",
                "origName",
                reader,
            ),
            rank = _rank ?: throw Util.missingProperty(
                "rank",
                "rank",
                reader,
            ),
            optionId = _id ?: throw Util.missingProperty(
                "optionId",
                "optionId",
                reader,
            ),
            price = _priceU,
            salePrice = _salePriceU,
            stocks = _stocks,
            extended = _pro,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Size?) {
        // A null Size is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("origName")
        nameAdapter.toJson(writer, value_.origName)
        writer.name("rank")
        // Hands rank, rankAdapter, the writer and the next key "optionId" to writeEntry, and the
        // next line does the same for optionId with "priceU". The priceU value follows with no
        // writer.name call here, so keep these three lines together and in this order.
        writeEntry(value_.rank, rankAdapter, writer, "optionId")
        writeEntry(value_.optionId, rankAdapter, writer, "priceU")
        priceUAdapter.toJson(writer, value_.price)
        writer.name("salePriceU")
        priceUAdapter.toJson(writer, value_.salePrice)
        writer.name("stocks")
        stocksAdapter.toJson(writer, value_.stocks)
        writer.name("extended")
        extendedAdapter.toJson(writer, value_.extended)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Size)"
}
