/*
 * Removes one product size from the cart, tagging the removal with the cart location and row
 * position.
 */
package app.cart

import app.tail.Tail
import app.tail.TailLocation

suspend fun removeProduct(viewModel: CartViewModel, productId: Int, sizeId: Int, position: Int) {
    val tail = Tail(
        TailLocation.CART, null, null,
        position, 6
    )
    viewModel.cartInteractor.removeProduct(productId, sizeId, tail)
}
