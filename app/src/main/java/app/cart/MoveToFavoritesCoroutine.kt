package app.cart

suspend fun moveToFavorites(viewModel: CartViewModel, productId: Int) {
    viewModel.cartInteractor.moveProductToFavorites(productId)
}
