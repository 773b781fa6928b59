/*
 * Converts a ProductDetails to and from a JSON object whose keys differ from the Kotlin property
 * names: nm_id holds the id and options holds the features. The constructor gets one delegate
 * adapter per value type from the Moshi instance, and fromJson and toJson reuse these adapters on
 * every call. Reading stores each known key in a local nullable variable and skips unknown keys.
 * It builds the object only after the closing brace, so the order of keys in the input does not
 * matter.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ProductDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductDetails>() {
  private val idAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val descriptionAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "description")

  private val featuresAdapter: JsonAdapter<List<Feature>> =
    moshi.adapter<List<Feature>>(newParameterizedType(List::class.java, Feature::class.java),
      emptySet(), "features")

  private val sizesTableAdapter: JsonAdapter<SizesTable?> =
    moshi.adapter<SizesTable?>(SizesTable::class.java, emptySet(), "sizesTable")

  private val colorsAdapter: JsonAdapter<List<Int>?> =
    moshi.adapter<List<Int>?>(newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "colors")

  /**
   * The index that selectName returns follows this key order. Index 2 is the JSON key options,
   * which fills features, and index 3 fills compositions using the same list-of-Feature adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nm_id", "description", "options",
      "compositions", "sizes_table", "colors")

  public override fun fromJson(reader: JsonReader): ProductDetails {
    var _reader = reader
    var _id: Int? = null
    var _description: String? = null
    var _features: List<Feature>? = null
    var _compositions: List<Feature>? = null
    var _sizesTable: SizesTable? = null
    var _colors: List<Int>? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // id is the only required value. An explicit JSON null fails here, while a missing nm_id
        // key fails later, when the object is built.
        0 -> _id = idAdapter.fromJson(_reader) ?: throw unexpectedNull("id", "nm_id", _reader)
        1 -> _description = descriptionAdapter.fromJson(_reader)
        2 -> _features = featuresAdapter.fromJson(_reader)
        3 -> _compositions = featuresAdapter.fromJson(_reader)
        4 -> _sizesTable = sizesTableAdapter.fromJson(_reader)
        5 -> _colors = colorsAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Every other property stays null when its key is absent, so the input {"nm_id": 5} gives a
    // ProductDetails with id 5 and every other property null.
    return ProductDetails(
        id = _id ?: throw missingProperty("id", "nm_id", _reader),
        description = _description,
        features = _features,
        compositions = _compositions,
        sizesTable = _sizesTable,
        colors = _colors,
    )
  }

  /**
   * Writes the six keys in the same order as options, using the names that fromJson reads, so
   * fromJson can read the output back. A null value_ throws instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductDetails?) {
    var writer = writer
    var value_ = value_
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nm_id")
    idAdapter.toJson(writer, value_.id)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("options")
    featuresAdapter.toJson(writer, value_.features)
    writer.name("compositions")
    featuresAdapter.toJson(writer, value_.compositions)
    writer.name("sizes_table")
    sizesTableAdapter.toJson(writer, value_.sizesTable)
    writer.name("colors")
    colorsAdapter.toJson(writer, value_.colors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ProductDetails").append(')')
  }
}
