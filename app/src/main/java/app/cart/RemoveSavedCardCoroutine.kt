/*
 * Removes a saved card by id on the caller's dispatcher.
 */
package app.cart

suspend fun removeSavedCard(viewModel: CartViewModel, cardId: String) {
    viewModel.cartInteractor.removeCard(cardId)
}
