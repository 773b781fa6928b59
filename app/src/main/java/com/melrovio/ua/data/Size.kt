/*
 * Models one size option of a product, read from JSON through Moshi and passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in lockstep.
 * Four required fields come first, and each nullable field after them is preceded by an int flag:
 * 0 for null, 1 for present. The stock list also carries its length. hasStock and
 * getFirstStockQuantity look only at the first entry of stocks.
 */
package com.melrovio.ua.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.checkout.ParcelListKt
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Size(
    @JvmField
    val name: String,
    val origName: String,
    val rank: Int,
    @JvmField
    val optionId: Int,
    @Json(name = "priceU") val price: Int?,
    // Цена со скидкой для текущего размера
    @Json(name = "salePriceU") val salePrice: Int?,
    val stocks: List<Stock>?,
    val extended: Extended?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(origName)
        parcel.writeInt(rank)
        parcel.writeInt(optionId)
        // For a price of 1500 the parcel receives 1 and then 1500, while a null price writes only
        // 0. The reader must therefore consume the flag before deciding whether a value follows.
        if(price == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        if(salePrice == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            parcel.writeInt(salePrice)
        }
        if(stocks == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            // The creator reads this count back to know how many stocks to rebuild.
            parcel.writeInt(stocks.size)
            for (stock in stocks) {
                stock.writeToParcel(parcel, flags)
            }
        }
        if(extended == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            extended.writeToParcel(parcel, flags)
        }
    }

    fun getFirstStockQuantity() = stocks?.getOrNull(0)?.qty

    /**
     * Only the first stock counts. Stocks with quantities 0 and 5 give false, and a null or empty
     * list also gives false.
     */
    fun hasStock(): Boolean = !stocks.isNullOrEmpty() && stocks[0].qty > 0

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            return Size(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        // Count first, then each stock read with its parcelable creator
                        val count = readInt()
                        val list = ArrayList<Stock>(count)
                        var index = 0
                        // The loop ends only when the index returned by addFromParcel equals count
                        // exactly. A count of 0 skips the loop and yields an empty list.
                        while (index != count) {
                            index = ParcelListKt.addFromParcel(parcelableCreator<Stock>(), parcel, list, index, 1)
                        }
                        list
                    }
                },
                if (parcel.readInt() != 0) Extended.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }
}
