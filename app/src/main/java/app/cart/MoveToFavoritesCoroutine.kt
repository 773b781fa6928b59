/*
 * Suspends until the cart interactor has moved the given product to favorites.
 */
package app.cart

suspend fun moveToFavorites(viewModel: CartViewModel, productId: Int) {
    // This always moves the product to favorites. Nothing here checks its current state.
    viewModel.cartInteractor.moveProductToFavorites(productId)
}
