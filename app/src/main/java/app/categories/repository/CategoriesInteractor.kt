/*
 * With a cache and a good response the collector sees Loading, Data, Data. With a cache and a 304
 * it sees Loading, Data. Without a cache, a failure gives Loading followed by Exception or Error.
 */
package app.categories.repository

import app.checkout.Resource
import app.suggest.SuggestInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.io.IOException

/**
 * The root menu: the cached copy first, then the server's. The search history and suggestions of
 * the menu screen go through [suggestInteractor].
 */
class CategoriesInteractor(
    private val categoriesRepository: CategoriesRepository,
    val suggestInteractor: SuggestInteractor,
    private val mapper: CategoriesMapper
) {

    fun getCategories(): Flow<Resource<CategoriesData>> = flow {
        emit(Resource.Loading)
        // first() takes the cache's current value and stops, so later cache writes do not emit
        // again here.
        val cached = categoriesRepository.getCacheCategories().first()
        if (cached != null) emit(Resource.Data(mapper.transform(cached)))
        // Without a cached menu there is nothing a 304 could keep, so no version is sent.
        else categoriesRepository.resetCatalogVersion()
        try {
            val menu = categoriesRepository.getNetworkCategories()
            // Saved before emitting, so the next call has a cached menu to show first.
            categoriesRepository.saveCacheCategories(menu)
            emit(Resource.Data(mapper.transform(menu)))
        } catch (e: IOException) {
            emit(Resource.Exception(e))
        } catch (e: Exception) {
            // 304: the catalog has not changed since the cached version, which is already shown.
            if (cached == null || e.message != "304") emit(Resource.Error(e))
        }
    }
}
