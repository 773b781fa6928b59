/*
 * Looks up a cart product on the Default dispatcher and, if it is found, opens a web screen for
 * that product. The screen gets a Tail holding the cart location, the tapped row position and a
 * fixed 6.
 */
package app.cart

import app.tail.Tail
import app.tail.TailLocation
import app.util.NavigateToWebCommand
import app.catalog2.ArgFragmentFactory
import com.melrovio.ua.data.ProductInOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun productSelected(viewModel: CartViewModel, productId: Int, position: Int) {
    val productInOrder: ProductInOrder? = withContext(Dispatchers.Default) {
        viewModel.cartInteractor.getProductById(productId)
    }

    // A null lookup ends the call without navigating or raising an error.
    if (productInOrder != null) {
        viewModel.router.navigate(
            NavigateToWebCommand(
                null,
                ArgFragmentFactory(
                    productInOrder.product,
                    Tail(
                        TailLocation.CART, null, null,
                        position, 6
                    )
                )
            )
        )
    }
}
