/*
 * Turns paged catalog results into a list of display rows: each page is fetched through the
 * repository, products become rows via the item builder, and the last state is kept so later pages
 * can extend it.
 */
package app.productlist

import app.cart.RemoteConfigurationDataSource
import app.catalog.CatalogItem
import app.order.ItemBuilder
import app.productlist.viewmodel.ProductListState
import app.suggest.SuggestInteractor
import com.melrovio.ua.data.Category

class ProductListInteractor(
    private val repository: ProductListRepository,
    val suggestInteractor: SuggestInteractor,
    private val itemBuilder: ItemBuilder,
    private val remoteConfigurationDataSource: RemoteConfigurationDataSource,
) {

    /**
     * Last returned state; only its items are read, as the base for pages after the first.
     */
    private var cachedResult: ProductListState? = null

    // Loads a catalog page; page 1 starts a new list, later pages append to the cached one.
    suspend fun getProductList(category: Category, query: String, sort: String, page: Int): ProductListState {
        val localeQueries = remoteConfigurationDataSource.getCatalogLanguageAndLocaleQuery()
        val items = repository.getNetworkProducts(category.shardKey.orEmpty(), category.query.orEmpty(), query, sort, page, localeQueries)
        val currentItems = cachedResult?.items ?: emptyList()

        // Page 1 discards the cached rows, so a new query starts from an empty list.
        val catalogItems = if (page == 1) mutableListOf() else currentItems.toMutableList()

        if (catalogItems.isEmpty() && items.data.products.isNotEmpty()) {
            catalogItems.add(
                CatalogItem.TitleItem(category.name)
            )
        }

        itemBuilder.prepare(catalogItems)

        val isEndList = items.data.products.isEmpty()
        val isNewList = page == 1

        catalogItems.addAll(itemBuilder.buildItems(items.data.products))

        // An empty page marks the end; for example, if page 3 returns no products, isEndList is
        // true and no loader row is added.
        if (!isEndList) {
            catalogItems.add(CatalogItem.LoaderItem)
        }

        val result = ProductListState(catalogItems, isNewList, isEndList)

        cachedResult = result

        return result
    }

    // The category a search text leads to.
    suspend fun search(query: String): Category = repository.search(query)
}
