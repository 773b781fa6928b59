/*
 * Holds one customer's contact and address fields, which Moshi maps to JSON through the adapter
 * that JsonClass enables and which Android passes between components as a Parcelable. Every field
 * defaults to an empty string except customerId, which gets a fresh random UUID for each instance
 * built without one.
 */
package com.melrovio.ua.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class UserData(
    // Идентификатор
    val customerId: String = UUID.randomUUID().toString(),
    val name: String = "",
    val surname: String = "",
    val phone: String = "",
    val email: String = "",
    val address: String = "",
    val city: String = "",
    val region: String = "",
    val zipCode: String = "",
): Parcelable
{
    override fun describeContents(): Int = 0

    // Writes all nine strings in declaration order, and createFromParcel reads them back in that
    // same order, so adding or reordering a field means changing both methods.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerId)
        out.writeString(name)
        out.writeString(surname)
        out.writeString(phone)
        out.writeString(email)
        out.writeString(address)
        out.writeString(city)
        out.writeString(region)
        out.writeString(zipCode)
    }

    // Naming the companion CREATOR gives UserData the static CREATOR field that Android looks up
    // when it rebuilds a Parcelable.
    companion object CREATOR: Parcelable.Creator<UserData> {
        /**
         * Each !! throws if the parcel holds a null string in that slot. writeToParcel never
         * writes one, because every field is a non-null String.
         */
        override fun createFromParcel(`in`: Parcel): UserData {
            // Порядок чтения ДОЛЖЕН совпадать с writeToParcel
            return UserData(
                `in`.readString()!!,    // customerId
                `in`.readString()!!,    // name
                `in`.readString()!!,    // surname
                `in`.readString()!!,    // phone
                `in`.readString()!!,    // email
                `in`.readString()!!,    // address
                `in`.readString()!!,    // city
                `in`.readString()!!,    // region
                `in`.readString()!!     // zipCode
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UserData>(size)
    }
}
