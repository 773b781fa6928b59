/*
 * Asks the feedback interactor for carousel feedbacks using the product's id and root.
 */
package product

import app.feedback.FeedbackState
import com.melrovio.ua.data.Product

internal suspend fun ProductDetailViewModel.FeedbacksFetchCoroutine(
    product: Product,
): FeedbackState = interactor.feedbackInteractor.getCarouselFeedbacks(product.id, product.root)
