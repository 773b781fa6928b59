/*
 * Adds a recently viewed product to favorites, unless its id, turned into a string, is already
 * among the interactor's favorite ids.
 */
package app.recentlyviewed

import androidx.lifecycle.viewModelScope
import app.tail.Tail
import app.tail.TailLocation
import com.melrovio.ua.data.Product
import kotlinx.coroutines.launch

fun RecentlyViewedViewModel.addToFavorites(item: Product, position: Int) {
    viewModelScope.launch {
        val isAlreadyFavorite = favoritesInteractor.favoriteIds.contains(item.id.toString())
        if (!isAlreadyFavorite) {
            // The Tail carries the LAST_SEEN location and the item's list position.
            val tail = Tail(TailLocation.LAST_SEEN, null, null, position, 6)
            favoritesInteractor.addFavorite(item, tail = tail)
        }
    }
}
