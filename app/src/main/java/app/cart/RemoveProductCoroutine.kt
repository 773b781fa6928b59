package app.cart

import app.tail.Tail
import app.tail.TailLocation

suspend fun removeProduct(viewModel: CartViewModel, productId: Int, sizeId: Int, position: Int) {
    // The tail tags the removal with the cart origin and list position.
    val tail = Tail(
        catalogRoot = TailLocation.CART,
        position = position
    )
    viewModel.cartInteractor.removeProduct(productId, sizeId, tail)
}
