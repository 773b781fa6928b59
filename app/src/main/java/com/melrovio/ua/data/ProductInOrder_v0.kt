/*
 * Holds an order line built on Product_v0 that, besides the fields ProductInOrder has, carries an
 * optional Currency. equals, hashCode and toString cover all five fields, including currency. The
 * Parcelable form writes product, size and desiredAmount, then availableAmount and currency, each
 * behind a 0/1 presence flag, and CREATOR reads them back in the same sequence.
 */
package com.melrovio.ua.data

import app.checkout.Currency
import com.squareup.moshi.JsonClass

/**
 * currency is the only constructor parameter with a default value (null), so callers may leave it
 * out. The JSON adapter relies on this when the currency key is absent.
 */
@JsonClass(generateAdapter = true)
class ProductInOrder_v0(
    @JvmField
    var product: Product_v0,
    @JvmField
    var size: Size,
    @JvmField
    var desiredAmount: Int,
    @JvmField
    var availableAmount: Int?,
    var currency: Currency? = null
): android.os.Parcelable {

    override
    fun describeContents(): Int = 0

    override
    operator fun equals(otherProduct: Any?): Boolean {
        if (this === otherProduct) return true
        if (otherProduct !is ProductInOrder_v0) return false
        if (product != otherProduct.product) return false
        if (size != otherProduct.size) return false
        if (desiredAmount != otherProduct.desiredAmount) return false
        if (availableAmount != otherProduct.availableAmount) return false
        if (currency != otherProduct.currency) return false

        return true
    }

    override
    /**
     * Folds the five fields that equals compares into one hash. A null availableAmount and a null
     * currency each contribute 0.
     */
    fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + desiredAmount
        result = 31 * result + (availableAmount?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        return result
    }

    override
    fun toString(): String = "ProductInOrder_v0(" +
            "product=$product, " +
            "size=$size, " +
            "desiredAmount=$desiredAmount, " +
            "availableAmount=$availableAmount, " +
            "currency=$currency)"

    override
    /**
     * Each nullable field is preceded by a 0/1 flag so the reader knows whether a value follows.
     * Dropping or reordering a write here would misalign every later read in createFromParcel.
     */
    fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        product.writeToParcel(dest, flags)
        size.writeToParcel(dest, flags)
        dest.writeInt(desiredAmount)
        val available = availableAmount
        if(available == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(available)
        }
        val c = currency
        if(c == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            c.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<com.melrovio.ua.data.ProductInOrder_v0> = object : android.os.Parcelable.Creator<com.melrovio.ua.data.ProductInOrder_v0> {
            override fun createFromParcel(source: android.os.Parcel): com.melrovio.ua.data.ProductInOrder_v0 {
                val product = com.melrovio.ua.data.Product_v0.CREATOR.createFromParcel(source)
                val size = Size.CREATOR.createFromParcel(source)
                val desiredAmount = source.readInt()
                val availableAmount = if(source.readInt() == 0) null else source.readInt()
                val currencyNullable = source.readInt()
                // Currency is rebuilt through its own CREATOR only when the flag is nonzero,
                // matching the nested c.writeToParcel call.
                val currency = if(currencyNullable == 0) null else Currency.CREATOR.createFromParcel(source)
                return com.melrovio.ua.data.ProductInOrder_v0(product, size, desiredAmount, availableAmount, currency)
            }

            override fun newArray(size: Int): Array<com.melrovio.ua.data.ProductInOrder_v0?> = arrayOfNulls(size)
        }
    }
}
