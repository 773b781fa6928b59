/*
 * Describes a catalogue product that Moshi reads from JSON and that Android passes between
 * components as a Parcel. writeToParcel and ParcelCreator.createFromParcel must handle the same
 * fields in the same order, because a Parcel holds no field names. Nullable values carry a
 * presence flag, and lists carry a count before their elements. Sizes can also be viewed in rank
 * order.
 */
package com.melrovio.ua.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * The JSON keys priceU and salePriceU fill price and salePrice. Because each constructor parameter
 * has a default, a key missing from the JSON leaves that default, such as 0, "" or an empty list.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @JvmField
    val id: Int = 0,
    @JvmField
    val root: Int? = null,
    @JvmField
    val name: String = "",
    @JvmField
    val brand: String = "",
    @JvmField
    val brandId: Int = 0,
    @JvmField
    val kindId: Int? = null,
    @JvmField
    val subjectId: Int? = null,
    @Json(name = "priceU")
    @JvmField
    val price: Int = 0,
    @Json(name = "salePriceU")
    @JvmField
    val salePrice: Int = 0,
    @JvmField
    val sale: Int = 0,
    @JvmField
    val pics: Int = 0,
    @JvmField
    val rating: Int = 0,
    @JvmField
    val feedbacks: Int = 0,
    @JvmField
    val promopic: Int? = null,
    @JvmField
    val isNew: Boolean? = null,
    @JvmField
    val colors: List<Color> = emptyList(),
    @JvmField
    val sizes: List<Size> = emptyList(),
    @JvmField
    val diffPrice: Boolean = false,
    @JvmField
    val isAdult: Boolean? = null,
    @JvmField
    val isDigital: Boolean? = null,
    @JvmField
    val tailUrl: String? = null
) : Parcelable {

    /**
     * A new list is sorted on each access, and sizes itself is left unchanged. Because sortedWith
     * is stable, sizes with equal rank keep their original order. For example, ranks 3, 1, 2 come
     * out as 1, 2, 3.
     */
    val sortedSizes
        get() = sizes.sortedWith(SizeComparator())

    class SizeComparator : Comparator<Size> {
        override fun compare(left: Size, right: Size): Int {
            return compareValues(left.rank, right.rank)
        }

    }

    /**
     * Returns 0, meaning the Parcel is declared to carry no file descriptors.
     */
    override fun describeContents() = 0

    // Each nullable value is preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in constructor order, because createFromParcel reads them back as
        // positional arguments.
        out.writeInt(id)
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
            // A Boolean? takes two ints: for example, false is written as 1, 0, while null is
            // written as a single 0.
            out.writeInt(if (isNew) 1 else 0)
        }
        // The count comes first, so the reader knows how many Color entries to read before the
        // Size list starts.
        out.writeInt(colors.size)
        colors.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(sizes.size)
        sizes.forEach {
            it.writeToParcel(out, flags)
        }
        // diffPrice is not nullable, so it is written as a single 1 or 0 with no presence flag.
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
        // writeString accepts null, so tailUrl needs no presence flag.
        out.writeString(tailUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ParcelCreator()
    }

    private class ParcelCreator : Parcelable.Creator<Product> {
        override fun newArray(size: Int) = arrayOfNulls<Product>(size)

        /**
         * Each parcel.run block reads one argument in turn, so the order of the blocks must match
         * writeToParcel exactly; one missing read shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                parcel.run {
                    readInt()
                },
                parcel.run {
                    (if (readInt() == 0) null else {
                        readInt()
                    })
                },
                parcel.run {
                    // name was written with writeString from a non-null String, so it reads back
                    // non-null when the two sides stay in step.
                    readString()!!
                },
                parcel.run {
                    readString()!!
                },
                parcel.run {
                    readInt()
                },
                parcel.run {
                    (if (readInt() == 0) null else {
                        readInt()
                    })
                },
                parcel.run {
                    (if (readInt() == 0) null else {
                        readInt()
                    })
                },
                parcel.run {
                    readInt()
                },
                parcel.run {
                    readInt()
                },
                parcel.run {
                    readInt()
                },
                parcel.run {
                    readInt()
                },
                parcel.run {
                    readInt()
                },
                parcel.run {
                    readInt()
                },
                parcel.run {
                    (if (readInt() == 0) null else {
                        readInt()
                    })
                },
                parcel.run {
                    (if (readInt() == 0) null else readInt() != 0)
                },
                parcel.run {
                    val n = readInt()
                    val list = ArrayList<Color>(n)
                    var i = 0
                    while (i != n) {
                        // Colors are rebuilt with the creator that parcelableCreator provides, and
                        // each one must read exactly what Color.writeToParcel wrote.
                        list.add(parcelableCreator<Color>().createFromParcel(parcel))
                        i++
                    }
                    list
                },
                parcel.run {
                    val n = readInt()
                    val list = ArrayList<Size>(n)
                    var i = 0
                    while (i != n) {
                        // Sizes go through Size.CREATOR and are read in the same count-driven loop
                        // as colors.
                        list.add(Size.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    list
                },
                parcel.run {
                    // This is the reverse of the single 1/0 written for diffPrice, where any
                    // nonzero value means true.
                    readInt() != 0
                },
                parcel.run {
                    (if (readInt() == 0) null else readInt() != 0)
                },
                parcel.run {
                    (if (readInt() == 0) null else readInt() != 0)
                },
                parcel.run {
                    // readString returns null where writeString wrote null, so tailUrl can come
                    // back null.
                    readString()
                }
            )
        }
    }
}
