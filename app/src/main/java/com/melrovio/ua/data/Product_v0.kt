/*
 * Holds a Product's JSON fields except colors and tailUrl, reads priceU and salePriceU into price
 * and salePrice through Moshi annotations, and can be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must stay in lockstep, with each value written and read in
 * the same order. Nullable values are written as a 0 or 1 presence flag followed by the value,
 * Booleans as 0 or 1 ints, and sizes as a count followed by each Size. toProduct turns an instance
 * into a Product that has no colors.
 */
package com.melrovio.ua.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds this class's JSON adapter from its constructor. JvmField exposes the marked
 * properties to Java code as plain public fields without getters.
 */
@JsonClass(generateAdapter = true)
data class Product_v0(
    @JvmField
    val id: Int,
    val root: Int?,
    @JvmField
    val name: String,
    @JvmField
    val brand: String,
    val brandId: Int,
    val kindId: Int?,
    val subjectId: Int?,
    @JvmField
    @Json(name = "priceU") val price: Int,
    @JvmField
    @Json(name = "salePriceU") val salePrice: Int,
    @JvmField
    val sale: Int,
    val pics: Int,
    val rating: Int,
    val feedbacks: Int,
    val promopic: Int?,
    val isNew: Boolean?,
    val sizes: List<Size>,
    val diffPrice: Boolean,
    val isAdult: Boolean?,
    val isDigital: Boolean?
) : Parcelable {

    /**
     * colors is set to an empty list and tailUrl is not passed, so tailUrl takes Product's own
     * default; every other property is copied across one to one.
     */
    fun toProduct(): Product = Product(
        id = id,
        root = root,
        name = name,
        brand = brand,
        brandId = brandId,
        kindId = kindId,
        subjectId = subjectId,
        price = price,
        salePrice = salePrice,
        sale = sale,
        pics = pics,
        rating = rating,
        feedbacks = feedbacks,
        promopic = promopic,
        isNew = isNew,
        colors = emptyList(),
        sizes = sizes,
        diffPrice = diffPrice,
        isAdult = isAdult,
        isDigital = isDigital
    )

    /**
     * Zero declares that the parceled data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // Example: a null root writes the single int 0, while a root of 42 writes 1 then 42, and
        // createFromParcel reads the flag first to learn whether a second int follows.
        if (root == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(root)
        }
        out.writeString(name)
        out.writeString(brand)
        out.writeInt(brandId)
        if (kindId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(kindId)
        }
        if (subjectId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(subjectId)
        }
        out.writeInt(price)
        out.writeInt(salePrice)
        out.writeInt(sale)
        out.writeInt(pics)
        out.writeInt(rating)
        out.writeInt(feedbacks)
        if (promopic == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(promopic)
        }
        if (isNew == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A nullable Boolean takes two ints: the presence flag, then 1 for true or 0 for
            // false.
            out.writeInt(if (isNew) 1 else 0)
        }
        // The count is written before the items so that the reader knows how many Size records to
        // read back.
        out.writeInt(sizes.size)
        for (item in sizes) {
            // Each Size writes itself inline. Size.CREATOR must read exactly what this writes, or
            // every later field is read out of line.
            item.writeToParcel(out, flags)
        }
        out.writeInt(if (diffPrice) 1 else 0)
        if (isAdult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAdult) 1 else 0)
        }
        if (isDigital == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDigital) 1 else 0)
        }
    }

    companion object {
        /**
         * Android finds the creator through a static field named CREATOR, and JvmField makes this
         * companion property that static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Product_v0> = object : Parcelable.Creator<Product_v0> {
            override fun createFromParcel(parcel: Parcel): Product_v0 {
                val id = parcel.readInt()
                // Nullable values are preceded by a presence flag
                val root = if (parcel.readInt() == 0) null else parcel.readInt()
                // name and brand are written from non-null values and read back as non-null; the
                // !! throws if the parcel holds a null there instead.
                val name = parcel.readString()!!
                val brand = parcel.readString()!!
                val brandId = parcel.readInt()
                val kindId = if (parcel.readInt() == 0) null else parcel.readInt()
                val subjectId = if (parcel.readInt() == 0) null else parcel.readInt()
                val price = parcel.readInt()
                val salePrice = parcel.readInt()
                val sale = parcel.readInt()
                val pics = parcel.readInt()
                val rating = parcel.readInt()
                val feedbacks = parcel.readInt()
                val promopic = if (parcel.readInt() == 0) null else parcel.readInt()
                val isNew = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val sizesCount = parcel.readInt()
                // sizesCount, as written by writeToParcel, presizes the list; a negative count
                // from a malformed parcel makes the ArrayList constructor throw.
                val sizes = ArrayList<Size>(sizesCount)
                repeat(sizesCount) {
                    sizes.add(Size.CREATOR.createFromParcel(parcel))
                }
                val diffPrice = parcel.readInt() != 0
                val isAdult = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isDigital = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                return Product_v0(
                    id = id,
                    root = root,
                    name = name,
                    brand = brand,
                    brandId = brandId,
                    kindId = kindId,
                    subjectId = subjectId,
                    price = price,
                    salePrice = salePrice,
                    sale = sale,
                    pics = pics,
                    rating = rating,
                    feedbacks = feedbacks,
                    promopic = promopic,
                    isNew = isNew,
                    sizes = sizes,
                    diffPrice = diffPrice,
                    isAdult = isAdult,
                    isDigital = isDigital
                )
            }

            // Returns an array of the requested length with every slot null.
            override fun newArray(size: Int): Array<Product_v0?> = arrayOfNulls(size)
        }
    }
}
