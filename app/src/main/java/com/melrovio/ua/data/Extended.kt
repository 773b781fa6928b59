/*
 * Wraps a single required integer, basicSale, for Moshi JSON mapping and for passing through an
 * Android Parcel as one int.
 */
package com.melrovio.ua.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Extended(
    val basicSale: Int,
) : Parcelable {
    /**
     * Reads back the one int written by writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<Extended> {
        override fun createFromParcel(parcel: Parcel): Extended = with(parcel) {
            return Extended(
                readInt(),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Extended>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(basicSale)
    }
}
