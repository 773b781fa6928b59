/*
 * Passes the product id and color ids to interactor.getColors and returns its color list.
 */
package product

import app.productdetails.ColorModel

internal suspend fun ProductDetailViewModel.AvailableColorsFetchCoroutine(
    productId: Int,
    colorIds: List<Int>,
): List<ColorModel> = interactor.getColors(productId, colorIds)
