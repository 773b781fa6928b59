/*
 * Keeps the recently viewed list in a store and publishes every saved version on recentFlow.
 * addRecentlyViewed puts a product at the front, and refresh reloads the cached products with the
 * catalog locale query. A failed cache read counts as an empty list.
 */
package app.recentlyviewed

import app.cart.RemoteConfigurationDataSource
import com.melrovio.ua.data.Product
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Recently viewed products.
 */
class RecentlyViewedInteractor(
    private val recentStore: RecentlyViewedStore,
    internal val mapper: RecentlyViewedMapper,
    private val remoteConfigurationDataSource: RemoteConfigurationDataSource
) {

    /**
     * With replay 1, new collectors get the latest list at once, and DROP_OLDEST keeps emit from
     * suspending.
     */
    val recentFlow = MutableSharedFlow<List<Product>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    suspend fun loadCached(): List<Product> {
        return runCatching {
            recentStore.storage.loadRecentlyViewed()
        }.getOrDefault(emptyList())
    }

    suspend fun refresh() {
        val cached = loadCached()
        // An empty cache skips the network call but still emits, so collectors see the empty
        // state.
        if (cached.isEmpty()) {
            recentFlow.emit(emptyList())
            return
        }
        val query = remoteConfigurationDataSource.getCatalogLanguageAndLocaleQuery()
        val ids = cached.map { it.id }

        val freshRaw = recentStore.productDataSource.getProducts(ids, query)

        // Keep the cached order; products missing from the response lose their sizes
        val fresh = cached.map { cachedProduct ->
            val match = freshRaw.find { it.id == cachedProduct.id }
            if (match != null) {
                // A size whose first stock quantity is null counts as zero and is dropped.
                val sizesInStock = match.sizes.filter { (it.getFirstStockQuantity() ?: 0) > 0 }
                match.copy(sizes = sizesInStock.ifEmpty { emptyList() })
            } else {
                cachedProduct.copy(sizes = emptyList())
            }
        }

        recentStore.save(fresh)
        recentFlow.emit(fresh)
    }

    suspend fun addRecentlyViewed(product: Product) {
        val list = loadCached().toMutableList()
        // A product already at index 3 moves to index 0, and distinctBy then drops its later copy.
        list.add(0, product)
        // Newest first, one entry per product id, at most 100 entries
        val unique = list.distinctBy { it.id }.take(100)
        recentStore.save(unique)
        recentFlow.emit(unique)
    }
}
