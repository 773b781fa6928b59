/*
 * Adds the view model's product to favorites or removes it, tagging additions with an analytics
 * tail whose location is the product card.
 */
package product

import app.tail.TailLocationWay
import app.tail.copy

internal suspend fun ProductDetailViewModel.ToggleFavoriteCoroutine(
    favorite: Boolean,
) {
    val interactor = interactor
    val product = product
    val tail = analyticsTail.copy(locationWay = TailLocationWay.PRODUCT_CARD)
    // The second parameter of addFavorite keeps its default value
    if (favorite) interactor.favoritesInteractor.addFavorite(product, tail = tail)
    else interactor.favoritesInteractor.removeFavorite(product)
}
