package app.screens.sizes

import android.os.Parcelable
import com.melrovio.ua.data.Size
import kotlinx.parcelize.Parcelize

/**
 * A size chip of the product screen and the size chooser: the size and whether it is the chosen one.
 */
@Parcelize
data class SizeItem(@JvmField val size: Size, @JvmField val selected: Boolean) : Parcelable
