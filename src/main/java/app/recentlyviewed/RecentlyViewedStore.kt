package app.recentlyviewed

import app.config.LocalStorage
import app.product.data.ProductDataSource
import com.melrovio.ua.data.Product
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

/**
 * recently_viewed.txt, written as one JSON array (the twin of FavoritesStorage).
 */
class RecentlyViewedStore(val storage: LocalStorage, val productDataSource: ProductDataSource) {
    fun save(products: List<Product>) {
        val adapter: JsonAdapter<List<Product>> =
            storage.moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java))
        storage.writeFile("recently_viewed.txt", adapter.toJson(products))
    }
}
