/*
 * Factory that ViewModelProvider asks for the product screen's view model: it keeps the arguments
 * and collaborators it was built with and passes them unchanged to a new ProductDetailViewModel on
 * each create call.
 */
package product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.domain.CartInteractor
import app.checkout.Country
import app.holder.Router
import app.product.data.ProductDetailInteractor
import app.recentlyviewed.RecentlyViewedInteractor
import app.tail.Tail
import app.tracking.Tracker
import com.melrovio.ua.data.Product

/**
 * Builds the product screen's ProductDetailViewModel from the fragment's arguments and the app's
 * interactors.
 */
class ProductDetailState(
    private val product: Product,
    private val tail: Tail,
    private val country: Country,
    private val interactor: ProductDetailInteractor,
    private val cartInteractor: CartInteractor,
    private val recentlyViewedInteractor: RecentlyViewedInteractor,
    private val router: Router,
    private val tracker: Tracker
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the result is cast unchecked, so this factory serves only requests
     * for ProductDetailViewModel; ViewModelProvider calls create only when its store holds no
     * model for the key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductDetailViewModel(
        product, tail, country, interactor, cartInteractor, recentlyViewedInteractor, router, tracker
    ) as T
}
