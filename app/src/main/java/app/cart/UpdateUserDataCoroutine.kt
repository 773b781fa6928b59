/*
 * Saves checkout data on the caller's dispatcher and discards the interactor's result.
 */
package app.cart

suspend fun updateUserData(viewModel: CartViewModel, userData: CheckoutData) {
    viewModel.cartInteractor.updateUserData(userData)
}
