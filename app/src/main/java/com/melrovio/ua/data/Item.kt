/*
 * Holds one product entry read from JSON under snake_case keys, and lets it be passed as a Parcel.
 * writeToParcel and ItemCreator must agree on field order: four ints, two strings, an int, a
 * string, then a string list.
 */
package com.melrovio.ua.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item(
    @JvmField
    @Json(name = "nm_id") val productId: Int,
    @JvmField
    @Json(name = "chrt_id") val optionId: Int,
    @JvmField
    val price: Int,
    @JvmField
    @Json(name = "total_price") val salePrice: Int,
    @JvmField
    val brand: String,
    @JvmField
    val name: String,
    @JvmField
    val sale: Int,
    @JvmField
    val size: String,
    @JvmField
    @Json(name = "rids") val idsInOrder: List<String>
): Parcelable {
    override fun describeContents() = 0
    /**
     * Writes the fields in constructor order. Reordering these writes without matching
     * createFromParcel would shift every value read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(productId)
        out.writeInt(optionId)
        out.writeInt(price)
        out.writeInt(salePrice)
        out.writeString(brand)
        out.writeString(name)
        out.writeInt(sale)
        out.writeString(size)
        out.writeStringList(idsInOrder)
    }

    private class ItemCreator : Parcelable.Creator<Item> {
        /**
         * Reads in the same order as writeToParcel. The !! assertions throw if a string or the
         * list comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = Item(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.createStringArrayList()!!
        )
        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds this static CREATOR field by name to rebuild Item instances, so it needs
         * JvmField.
         */
        @JvmField val CREATOR: Parcelable.Creator<Item> = ItemCreator()
    }
}
