/*
 * Reads and writes a ProductInOrder_v0 as JSON with the keys product, size, desiredAmount,
 * availableAmount and currency. Because currency has a default value in the constructor, fromJson
 * uses an int bitmask to record whether the currency key appeared. If the key appeared, the
 * primary constructor receives every value. If not, a constructor found by reflection is called
 * with the mask so that Kotlin applies the default. That constructor is looked up once and cached
 * in a volatile field that all calls share.
 */
package com.melrovio.ua.data

import app.checkout.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class ProductInOrder_v0JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductInOrder_v0>() {
  /**
   * Volatile so that a constructor looked up on one thread is seen by the others. Two threads
   * racing here would both do the same lookup and store equal results.
   */
  @Volatile
  private var constructorRef: Constructor<ProductInOrder_v0>? = null

  private val productAdapter: JsonAdapter<Product_v0> =
      moshi.adapter<Product_v0>(Product_v0::class.java, emptySet(), "product")

  private val sizeAdapter: JsonAdapter<Size> = moshi.adapter<Size>(Size::class.java, emptySet(),
      "size")

  private val desiredAmountAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.java, emptySet(), "desiredAmount")

  private val availableAmountAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "availableAmount")

  private val currencyAdapter: JsonAdapter<Currency?> =
      moshi.adapter<Currency?>(Currency::class.java, emptySet(), "currency")

  private val options: JsonReader.Options = JsonReader.Options.of("product", "size", "desiredAmount",
      "availableAmount", "currency")

  public override fun fromJson(reader: JsonReader): ProductInOrder_v0 {
    var _reader = reader
    // bit 4 is cleared once "currency" has been read
    var mask0 = -1
    var _product: Product_v0? = null
    var _size: Size? = null
    var _desiredAmount: Int? = null
    var _availableAmount: Int? = null
    var _currency: Currency? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> _product = productAdapter.fromJson(_reader) ?: throw unexpectedNull("product", "product",
            _reader)
        1 -> _size = sizeAdapter.fromJson(_reader) ?: throw unexpectedNull("size", "size", _reader)
        2 -> _desiredAmount = desiredAmountAdapter.fromJson(_reader) ?: throw unexpectedNull("desiredAmount",
            "desiredAmount", _reader)
        3 -> _availableAmount = availableAmountAdapter.fromJson(_reader)
        // Only this branch changes mask0, because currency is the only parameter with a default.
        // An explicit JSON null still clears the bit, so the null from the input is passed on as
        // read.
        4 -> {
          _currency = currencyAdapter.fromJson(_reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // mask0 starts at -1, with all bits set. Clearing bit 4 gives exactly (1 shl 4).inv(), which
    // is -17, so this branch runs only when the currency key was present.
    if (mask0 == (1 shl 4).inv()) {
      // every parameter with a default value was read, so the primary constructor is enough
      return ProductInOrder_v0(
          product = _product ?: throw missingProperty("product", "product", _reader),
          size = _size ?: throw missingProperty("size", "size", _reader),
          desiredAmount = _desiredAmount ?: throw missingProperty("desiredAmount", "desiredAmount",
              _reader),
          availableAmount = _availableAmount,
          currency = _currency,
      )
    } else {
      // the synthetic constructor applies the defaults of the parameters marked in mask0
      val localConstructor: Constructor<ProductInOrder_v0> = this.constructorRef
          ?: ProductInOrder_v0::class.java.getDeclaredConstructor(Product_v0::class.java,
              Size::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType,
              Currency::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null in the marker
      // slot. With currency absent, mask0 is still -1, so bit 4 tells the constructor to use
      // currency's default instead of _currency.
      return localConstructor.newInstance(
          _product ?: throw missingProperty("product", "product", _reader),
          _size ?: throw missingProperty("size", "size", _reader),
          _desiredAmount ?: throw missingProperty("desiredAmount", "desiredAmount", _reader),
          _availableAmount,
          _currency,
          mask0,
          null,
      )
    }
  }

  /**
   * Writes all five keys in a fixed order under the names that fromJson reads. A null value_
   * throws instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ProductInOrder_v0?) {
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
    writer.name("currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ProductInOrder_v0").append(')')
  }
}
