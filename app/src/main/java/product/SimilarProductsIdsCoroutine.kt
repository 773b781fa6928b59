/*
 * Fetches similar product ids on the IO dispatcher, stores them and calls loadSimilarProducts; on
 * failure the similar pages are set to empty.
 */
package product

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductDetailViewModel.SimilarProductsIdsCoroutine(
    productId: Int,
) {
    try {
        val similarIds = withContext(Dispatchers.IO) { SimilarProductsFetchCoroutine(productId) }
        this.similarIds = similarIds
        loadSimilarProducts()
    } catch (e: Exception) {
        similarProductsPages.value = emptyList()
    }
    // Runs after both success and failure, clearing the job reference.
    similarIdsJob = null
}
