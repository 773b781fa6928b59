/*
 * Forwards a product to the recently-viewed store; callers must supply a coroutine.
 */
package product

import com.melrovio.ua.data.Product

suspend fun ProductDetailViewModel.addToRecentlyViewed(product: Product) {
    recentlyViewedInteractor.addRecentlyViewed(product)
}
