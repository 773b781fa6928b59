/*
 * Saves the checkout data on the IO dispatcher, then opens a web screen built from the session id
 * and the save's result.
 */
package app.cart

import app.util.NavigateToWebCommand
import app.catalog2.ArgFragmentFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun makeOrder(viewModel: CartViewModel, userData: CheckoutData) {
    val checkoutResult = withContext(Dispatchers.IO) {
        viewModel.cartInteractor.updateUserData(userData)
    }

    val router = viewModel.router
    val paymentId = viewModel.sessionId
    // Runs only after the save returns, back on the caller's context.
    router.navigate(
        NavigateToWebCommand(
            null,
            ArgFragmentFactory(paymentId, checkoutResult)
        )
    )
}
