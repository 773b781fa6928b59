/*
 * Reads and writes a ProductInOrder as a JSON object with the keys product, size, desiredAmount
 * and availableAmount. The constructor gets the delegate adapters from Moshi once. fromJson
 * accepts the keys in any order, skips unknown ones and checks for required values after the
 * object closes. toJson writes the four keys in a fixed order.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ProductInOrderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductInOrder>() {
  private val productAdapter: JsonAdapter<Product> = moshi.adapter<Product>(Product::class.java,
      emptySet(), "product")

  private val sizeAdapter: JsonAdapter<Size> = moshi.adapter<Size>(Size::class.java, emptySet(),
      "size")

  private val desiredAmountAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "desiredAmount")

  /**
   * javaObjectType asks for the boxed Integer adapter, which returns null for a JSON null. The
   * primitive Int adapter used for desiredAmount has no null handling of its own.
   */
  private val availableAmountAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "availableAmount")

  private val options: JsonReader.Options = JsonReader.Options.of("product", "size", "desiredAmount",
      "availableAmount")

  public override fun fromJson(reader: JsonReader): ProductInOrder {
    var _reader = reader
    var _product: Product? = null
    var _size: Size? = null
    var _desiredAmount: Int? = null
    var _availableAmount: Int? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // product, size and desiredAmount reject an explicit JSON null straight away, while
        // availableAmount accepts null.
        0 -> _product = productAdapter.fromJson(_reader) ?: throw unexpectedNull("product", "product",
            _reader)
        1 -> _size = sizeAdapter.fromJson(_reader) ?: throw unexpectedNull("size", "size", _reader)
        2 -> _desiredAmount = desiredAmountAdapter.fromJson(_reader) ?: throw unexpectedNull("desiredAmount",
            "desiredAmount", _reader)
        3 -> _availableAmount = availableAmountAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // A missing required key is reported only here, after the whole object has been read. For
    // example, input with product and size but no desiredAmount fails with a missing-property
    // error naming desiredAmount.
    return ProductInOrder(
        product = _product ?: throw missingProperty("product", "product", _reader),
        size = _size ?: throw missingProperty("size", "size", _reader),
        desiredAmount = _desiredAmount ?: throw missingProperty("desiredAmount", "desiredAmount", _reader),
        availableAmount = _availableAmount,
    )
  }

  /**
   * Throws on a null value_. Callers that need JSON null written must wrap this adapter with
   * nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductInOrder?) {
    var writer = writer
    var value_ = value_
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("size")
    sizeAdapter.toJson(writer, value_.size)
    writer.name("desiredAmount")
    desiredAmountAdapter.toJson(writer, value_.desiredAmount)
    writer.name("availableAmount")
    availableAmountAdapter.toJson(writer, value_.availableAmount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ProductInOrder").append(')')
  }
}
