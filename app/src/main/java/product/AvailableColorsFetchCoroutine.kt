package product

/**
 * Does no dispatcher switching itself; AvailableColorsCoroutine runs it on Dispatchers.IO.
 */
internal suspend fun ProductDetailViewModel.AvailableColorsFetchCoroutine(
    productId: Int,
    colorIds: List<Int>,
): List<Int> = interactor.getColors(productId, colorIds)
