/*
 * Keeps the favorites list in a shared flow that replays the latest list, and uses it as an
 * in-memory cache in front of storage. Storage is read only when nothing has been emitted yet.
 * Adding and removing favorites rewrite storage, the favorite-id set in preferences and the flow,
 * in that order, and then emit a change event. Refreshing replaces the cached products with live
 * data that keeps only in-stock sizes. Observers get rows through the transform or raw add/remove
 * events.
 */
package app.favorites

import app.cart.RemoteConfigurationDataSource
import app.cart.ContextUtils
import app.config.PreferencesHolder
import app.session.SessionInfo
import app.tail.Tail
import app.tail.TailArgs
import app.tracking.Tracker
import app.tracking.TrackingParseKt.normalizeEntries
import app.tracking.TrackingParseKt.parseFirstInteger
import app.catalog.CatalogItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.melrovio.ua.data.Product
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class FavoritesInteractor(
    private val sessionInfo: SessionInfo,
    private val repository: FavoritesStorage,
    private val remoteConfigurationDataSource: RemoteConfigurationDataSource,
    private val analytics: Tracker
) {
    /**
     * The flow replays one list and drops the oldest value on overflow, so emit does not suspend
     * and replayCache always holds the latest list.
     */
    private val favoritesFlow = MutableSharedFlow<List<Product>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * The flow has no replay. An event emitted while nobody collects is lost.
     */
    val favoriteChanges = MutableSharedFlow<Pair<Product, Boolean>>()
    val changes get() = favoriteChanges

    /**
     * This starts from the set saved under the same preferences key that saveAndUpdate writes.
     */
    var favoriteIds: Set<String> = PreferencesHolder.getDefaultSharedPreferences().getStringSet("favorite_ids_key", emptySet()) as Set<String>
        private set

    /**
     * The favourites as product rows, re-emitted whenever the list changes.
     */
    fun getFavoritesFlow(): Flow<List<CatalogItem.ProductItem>> = flow { FavoritesFlowTransform(favoritesFlow, this@FavoritesInteractor).transform(this) }

    /**
     * Добавляет товар в избранное.
     */
    suspend fun addFavorite(product: Product, index: Int = 0, tail: Tail) {
        val products = getFavorites().toMutableList()
        // The tail is stored as four pipe-separated fields: position, location code, way code and
        // sort code.
        val updatedProduct = product.copy(tailUrl = "${tail.position}|${tail.location.code}|${tail.locationWay.code}|${tail.sort.code}")
        // An out-of-range index inserts at the front. With 3 items, index 5 becomes 0, while index
        // 3 appends at the end.
        val safeIndex = if (index <= 0 || index > products.size) 0 else index
        products.add(safeIndex, updatedProduct)
        analytics.trackAddToCart(
            TailArgs(
                updatedProduct.id,
                updatedProduct.name,
                updatedProduct.brand,
                null,
                ContextUtils.toBigDecimal(updatedProduct.salePrice),
                1,
                normalizeEntries(updatedProduct.tailUrl),
                parseFirstInteger(updatedProduct.tailUrl)
            )
        )
        saveAndUpdate(products, updatedProduct, true)
    }

    /**
     * Удаляет товар из избранного.
     */
    suspend fun removeFavorite(product: Product) {
        val products = getFavorites().toMutableList()
        // All entries with the same id are removed. A product that is not in the list still
        // triggers a save and a change event.
        products.removeAll { it.id == product.id }
        saveAndUpdate(products, product, false)
    }

    /**
     * Получает список избранных товаров, используя кеш если доступен.
     */
    suspend fun getFavorites(): List<Product> {
        val cached = favoritesFlow.replayCache
        // Any list emitted earlier, even an empty one, is returned without touching storage.
        if (cached.firstOrNull() != null) return cached.first()

        val items = try {
            repository.localStorage.loadFavorites()
        } catch (e: Throwable) {
            e.printStackTrace()
            // On a load failure nothing is emitted, so the next call tries storage again.
            return emptyList()
        }
        favoritesFlow.emit(items)
        return items
    }

    /**
     * Загружает актуальные данные по избранным товарам.
     */
    suspend fun refreshFavorites() {
        val cachedProducts = getFavorites()
        if (cachedProducts.isEmpty()) {
            favoritesFlow.emit(emptyList()) // Сбрасываем состояние во Flow
            return
        }
        val catalogLanguage = remoteConfigurationDataSource.getCatalogLanguageAndLocaleQuery()
        val productIds = cachedProducts.map { it.id }
        // Only the cached ids are requested, in the catalog language from remote configuration.
        val freshProducts = repository.productDataSource.getProducts(productIds, catalogLanguage)
        val updatedProducts = mutableListOf<Product>()
        for (product in cachedProducts) {
            val liveProduct = freshProducts.find { it.id == product.id }
            if (liveProduct != null) {
                val availableSizes = liveProduct.sizes.filter { it.hasStock() }
                val finalSizes = if (availableSizes.isNotEmpty()) availableSizes else emptyList()
                updatedProducts.add(liveProduct.copy(sizes = finalSizes))
            } else {
                // A product the fresh data lacks keeps its cached fields but loses all sizes.
                updatedProducts.add(product.copy(sizes = emptyList()))
            }
        }
        repository.saveFavorites(updatedProducts)
        favoritesFlow.emit(updatedProducts)
    }

    /**
     * Сохраняет обновленный список избранного и обновляет локальный кеш.
     */
    private suspend fun saveAndUpdate(products: List<Product>, product: Product, isAdd: Boolean) {
        // Ids go into preferences as strings before the flow is updated.
        repository.saveFavorites(products)
        favoriteIds = products.map { it.id.toString() }.toSet()
        PreferencesHolder.getDefaultSharedPreferences().edit().putStringSet("favorite_ids_key", favoriteIds).apply()
        favoritesFlow.emit(products)
        favoriteChanges.emit(product to isAdd)
    }
}
