/*
 * Loads carousel feedbacks for a product on the IO dispatcher into reviewsState; on any exception
 * the state stays unchanged.
 */
package product

import com.melrovio.ua.data.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductDetailViewModel.FeedbacksCoroutine(
    product: Product,
) {
    try {
        val feedbacks = withContext(Dispatchers.IO) { FeedbacksFetchCoroutine(product) }
        reviewsState.value = feedbacks
    } catch (e: Exception) {
    }
}
