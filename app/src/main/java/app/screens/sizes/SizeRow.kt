package app.screens.sizes

import com.melrovio.ua.data.SizesTable

/**
 * One row of the size table (tech size, then its details) and whether it is the current size.
 */
class SizeRow(@JvmField val row: SizesTable.Row, @JvmField val selected: Boolean)
