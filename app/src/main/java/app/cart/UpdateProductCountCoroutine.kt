package app.cart

import app.tail.Tail
import app.tail.TailLocation

suspend fun updateProductCount(viewModel: CartViewModel, productId: Int, sizeId: Int, count: Int, position: Int) {
    // The tail tags the count change with the cart origin and list position.
    val tail = Tail(
        catalogRoot = TailLocation.CART,
        position = position
    )
    viewModel.cartInteractor.updateProductCount(productId, sizeId, count, tail)
}
