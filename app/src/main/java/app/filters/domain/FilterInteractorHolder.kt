/*
 * Caches one FilterInteractor per category, so every screen of that category shares one
 * repository, cache and set of signals. Each new interactor gets a fresh data source, filter cache
 * and function-type factory over the shared client and Moshi.
 */
package app.filters.domain

import app.cart.RemoteConfigurationDataSource
import app.home.HomeListFactory
import app.types.FunctionTypeFactory
import com.melrovio.ua.data.Category
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

/**
 * One FilterInteractor (with its own filter cache) per category, created on first request and
 * shared by the product list, the filter sheet and the option list of that category.
 */
class FilterInteractorHolder(
    private val client: OkHttpClient,
    private val moshi: Moshi,
    private val filterTransformer: HomeListFactory,
    private val remoteConfigurationDataSource: RemoteConfigurationDataSource,
) {
    val interactors: MutableMap<Category, FilterInteractor> = HashMap()

    /**
     * getOrPut builds an interactor only on the first call for a category. Category's equals and
     * hashCode decide whether an existing one is reused.
     */
    fun get(category: Category): FilterInteractor = interactors.getOrPut(category) {
        FilterInteractor(
            category,
            FilterRepository(FilterDataSource(client, moshi), FilterCache(), FunctionTypeFactory(0)),
            filterTransformer,
            remoteConfigurationDataSource,
        )
    }

    /**
     * Same as get, so it never builds a second interactor for a category already held.
     */
    fun create(category: Category): FilterInteractor = get(category)
}
