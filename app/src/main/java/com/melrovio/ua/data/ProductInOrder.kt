/*
 * Holds one line of an order: a product, the chosen size, the amount the buyer wants and a
 * nullable available amount. Prices come from the size when it sets one and otherwise from the
 * product, and effectiveAmount caps the quantity at a positive available amount. The class is read
 * from and written to JSON through its Moshi adapter and is passed around as an Android
 * Parcelable. writeToParcel and CREATOR must read and write the fields in the same order.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductInOrder(
    @JvmField
    var product: Product,
    @JvmField
    var size: Size,
    @JvmField
    var desiredAmount: Int,
    @JvmField
    var availableAmount: Int?
): android.os.Parcelable {

    /**
     * The size price overrides the product price, and product.price is used only when size.price
     * is null. salePrice and getSale follow the same rule.
     */
    val price: Int
        get() = size.price?: product.price

    fun getSale(): Int {
        return size.extended?.basicSale?: product.sale
    }

    val salePrice: Int
        get() = size.salePrice?: product.salePrice

    /**
     * Example: desiredAmount 5 with availableAmount 3 gives 3. With availableAmount 0 or null it
     * gives 5, so missing or zero stock never clamps the quantity here.
     */
    val effectiveAmount: Int
        get() {
            val available = availableAmount
            return if (available != null && available > 0)
                minOf(available, desiredAmount) // reduce amount
            else desiredAmount
        }

    override
    fun describeContents(): Int = 0

    override
    operator fun equals(otherProduct: Any?): Boolean {
        if (this === otherProduct) return true
        if (otherProduct !is ProductInOrder) return false
        if (product != otherProduct.product) return false
        if (size != otherProduct.size) return false
        if (desiredAmount != otherProduct.desiredAmount) return false
        if (availableAmount != otherProduct.availableAmount) return false

        return true
    }

    override
    /**
     * Combines the same four fields that equals compares, so equal items give equal hashes. A null
     * availableAmount contributes 0.
     */
    fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + desiredAmount
        result = 31 * result + (availableAmount?.hashCode() ?: 0)
        return result
    }

    // an item in order is orderable if it's in storage
    fun isOrderable(): Boolean {
        // A null or zero availableAmount makes the item not orderable even when salePrice is
        // positive.
        val available = availableAmount
        return available != null && available > 0 && salePrice > 0
    }

    override
    fun toString(): String = "ProductInOrder(" +
            "product=$product, " +
            "size=$size, " +
            "desiredAmount=$desiredAmount, " +
            "availableAmount=$availableAmount)"

    override
    /**
     * availableAmount is written as a 0/1 presence flag, followed by the value only when it is
     * present, so null and 0 stay distinct. Product and Size write themselves first, and
     * createFromParcel reads everything back in exactly this order.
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
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<com.melrovio.ua.data.ProductInOrder> = object : android.os.Parcelable.Creator<com.melrovio.ua.data.ProductInOrder> {
            override fun createFromParcel(source: android.os.Parcel): com.melrovio.ua.data.ProductInOrder {
                val product = com.melrovio.ua.data.Product.CREATOR.createFromParcel(source)
                val size = Size.CREATOR.createFromParcel(source)
                val desiredAmount = source.readInt()
                // The flag is read first, and the second readInt runs only when the flag is
                // nonzero. Reading the value unconditionally would shift every later read in the
                // parcel.
                val availableAmount = if(source.readInt() == 0) null else source.readInt()
                return com.melrovio.ua.data.ProductInOrder(product, size, desiredAmount, availableAmount)
            }

            override fun newArray(size: Int): Array<com.melrovio.ua.data.ProductInOrder?> = arrayOfNulls(size)
        }
    }
}
