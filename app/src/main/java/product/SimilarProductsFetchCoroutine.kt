/*
 * Returns the repository's similar product ids for the given product id.
 */
package product

internal suspend fun ProductDetailViewModel.SimilarProductsFetchCoroutine(
    productId: Int,
): List<Int> = interactor.repository.getSimilarProducts(productId)
