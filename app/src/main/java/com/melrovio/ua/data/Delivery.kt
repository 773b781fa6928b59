/*
 * Holds a delivery recipient and address as nine strings, each defaulting to empty, which Moshi
 * maps from JSON and Android passes through a Parcel. The CREATOR reads back exactly what
 * writeToParcel writes, in the same order.
 */
package com.melrovio.ua.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Delivery(
    val name: String = "",
    val phone: String = "",
    val zip: String = "",
    val city: String = "",
    val region: String = "",
    val country: String = "",
    val email: String = "",
    val address: String = "",
    val service: String = "",
) : Parcelable {
    /**
     * Reads the nine strings by position, so their order must match writeToParcel exactly; a null
     * string in the parcel would throw at the non-null assertion.
     */
    companion object CREATOR : Parcelable.Creator<Delivery> {
        override fun createFromParcel(parcel: Parcel): Delivery = with(parcel) {
            return Delivery(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Delivery>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(phone)
        writeString(zip)
        writeString(city)
        writeString(region)
        writeString(country)
        writeString(email)
        writeString(address)
        writeString(service)
    }
}
