/*
 * The callback contract for reporting a picked size id.
 */
package app.screens.sizes

/**
 * Told which size (Size.optionId) the user picked in the size table.
 */
interface SizeSelectionListener {
    fun selectSizeById(sizeId: Int)
}
