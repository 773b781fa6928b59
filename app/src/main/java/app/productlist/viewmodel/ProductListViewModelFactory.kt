/*
 * Builds a ProductListViewModel from the category, tail, router, filter holder and shared
 * interactors it holds, whatever ViewModel class is requested. Each create call returns a new
 * instance over the same dependencies.
 */
package app.productlist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.domain.CartInteractor
import app.favorites.FavoritesInteractor
import app.filters.domain.FilterInteractorHolder
import app.holder.Router
import app.productlist.ProductListInteractor
import app.tail.Tail
import com.melrovio.ua.data.Category

class ProductListViewModelFactory(
    private val category: Category,
    private val tail: Tail,
    private val productListInteractor: ProductListInteractor,
    private val router: Router,
    private val filterInteractorHolder: FilterInteractorHolder,
    private val favoritesInteractor: FavoritesInteractor,
    private val cartInteractor: CartInteractor
) : ViewModelProvider.Factory {

    /**
     * Unchecked cast: a caller asking for another class gets a ClassCastException where it uses
     * the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductListViewModel(
        category, tail, productListInteractor, router, filterInteractorHolder, favoritesInteractor, cartInteractor
    ) as T
}
