/*
 * A shipment record read from JSON, with track_number mapped to trackNumber, that can also be
 * passed through an Android Parcel.
 */
package com.melrovio.ua.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shipment(
    @Json(name = "track_number") val trackNumber: String,
    val rids: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: the tracking number first, then the rids list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackNumber)
        parcel.writeStringList(rids)
    }

    /**
     * Named CREATOR so Android finds the required static field; the !! throws if the parcel holds
     * a null.
     */
    companion object CREATOR : Parcelable.Creator<Shipment> {
        override fun createFromParcel(parcel: Parcel): Shipment =
            Shipment(parcel.readString()!!, parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<Shipment?> = arrayOfNulls(size)
    }
}
