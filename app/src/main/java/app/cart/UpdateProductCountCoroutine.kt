/*
 * Sets the count of one product size in the cart, passing a Tail with the cart location and row
 * position.
 */
package app.cart

import app.tail.Tail
import app.tail.TailLocation

suspend fun updateProductCount(viewModel: CartViewModel, productId: Int, sizeId: Int, count: Int, position: Int) {
    val tail = Tail(
        TailLocation.CART, null, null,
        position, 6
    )
    viewModel.cartInteractor.updateProductCount(productId, sizeId, count, tail)
}
