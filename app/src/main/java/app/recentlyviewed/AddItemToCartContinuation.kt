/*
 * Hands the product, chosen size and Tail to the cart interactor in a coroutine launched in the
 * view model's scope.
 */
package app.recentlyviewed

import androidx.lifecycle.viewModelScope
import app.tail.Tail
import com.melrovio.ua.data.Product
import com.melrovio.ua.data.Size
import kotlinx.coroutines.launch

/**
 * Add selected product and size to cart.
 */
fun RecentlyViewedViewModel.addItemToCart(
    product: Product,
    size: Size,
    tail: Tail
) {
    viewModelScope.launch {
        cartInteractor.addProductToCart(product, size, tail)
    }
}
