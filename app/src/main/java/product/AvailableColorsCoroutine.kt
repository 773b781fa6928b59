/*
 * Fetches color options on the IO dispatcher and stores them in colorsState, swallowing any
 * exception.
 */
package product

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductDetailViewModel.AvailableColorsCoroutine(
    productId: Int,
    colorIds: List<Int>,
) {
    try {
        val colors = withContext(Dispatchers.IO) { AvailableColorsFetchCoroutine(productId, colorIds) }
        // A result with exactly one color publishes an empty list instead.
        colorsState.value = if (colors.size == 1) emptyList() else colors
    } catch (e: Exception) {
    }
}
