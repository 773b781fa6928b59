/*
 * Queues the current product, in the chosen size, for adding to the cart in the background.
 */
package product

import androidx.lifecycle.viewModelScope
import app.tail.Tail
import com.melrovio.ua.data.Size
import kotlinx.coroutines.launch

fun ProductDetailViewModel.addItemToCart(
    size: Size,
    analyticsTail: Tail
) {
    viewModelScope.launch {
        cartInteractor.addProductToCart(product, size, analyticsTail)
    }
}
