/*
 * Loads search filters and their options for the current category through FilterRepository, adding
 * the user's current selection from the repository as a query string made by buildFilterQuery.
 * getOptions uses options the repository already holds for a key, falls back to the network,
 * narrows them by name and passes them with the selected values to HomeListFactory to build list
 * items. Three shared flows, with no replay and one buffered slot each, carry refresh,
 * selection-change and query signals; tryEmit fails rather than waiting when that slot is full.
 */
package app.filters.domain

import app.filter.FilterOption2
import app.home.HomeListFactory
import app.cart.RemoteConfigurationDataSource
import com.melrovio.ua.data.Category
import com.melrovio.ua.data.CategoryMetaData
import filter.options.CatalogItem
import app.filter.SearchFilter
import kotlinx.coroutines.flow.MutableSharedFlow

class FilterInteractor(
    var category: Category,
    val filterRepository: FilterRepository,
    val filterTransformer: HomeListFactory,
    val remoteConfigurationDataSource: RemoteConfigurationDataSource,
) {
    val refreshSignal = MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 1)
    val selectionChanged = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)
    val queryFlow = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1)

    suspend fun loadFilters(): List<SearchFilter> {
        // The "&" is added even when nothing is selected, so the query then ends in "&".
        val query = category.query.orEmpty() + "&" + buildFilterQuery()
        val localeQuery = remoteConfigurationDataSource.getCatalogLanguageAndLocaleQuery()
        return filterRepository.getFiltersNetwork(category.shardKey.orEmpty(), query, localeQuery)
    }

    suspend fun getFilterOptionsFromNetwork(
        shardKey: String,
        query: String,
        key: String,
    ): List<FilterOption2> {
        val buildFilterQuery = buildFilterQuery()
        // The selection is appended only when it is non-empty, and a null repository result
        // becomes an empty list.
        return filterRepository.getOptionsFiltersNetwork(
            shardKey,
            key,
            if (buildFilterQuery.isEmpty()) query else query + "&" + buildFilterQuery,
            remoteConfigurationDataSource.getCatalogLanguageAndLocaleQuery()
        )?.items ?: emptyList()
    }

    /*
    Строим запрос на фильтры из кеша(то, что пользователь выбрал в фильтрах)
     */
    fun buildFilterQuery(): String {
        // Each selected key with at least one value becomes key=v1;v2, and groups are joined by
        // "&". Two entries whose value fields are red and blue under key color, plus an empty size
        // key, give "color=red;blue".
        val filterQuery = StringBuilder()
        filterRepository.getSelectedFilters().forEach { filterItem ->
            if (filterItem.value.isNotEmpty()) {
                if (filterQuery.isNotEmpty())
                    filterQuery.append("&")
                filterQuery.append(filterItem.key)
                filterQuery.append("=")
                filterItem.value.values.forEachIndexed { index, item ->
                    filterQuery.append(item.value)
                    if (index != filterItem.value.size - 1)
                        filterQuery.append(";")
                }
            }
        }
        return filterQuery.toString()
    }

    suspend fun getOptions(
        optionId: String,
        query: String,
    ): List<CatalogItem> {
        // The network fallback uses the category's own shard and query; the query argument of this
        // method is only the search text.
        val options = filterRepository.getFilterByKey(optionId) ?: getFilterOptionsFromNetwork(
            category.shardKey.orEmpty(),
            category.query.orEmpty(),
            optionId
        )

        return filterTransformer.buildOptionItems(
            options = searchOptions(query, options),
            values = getFilterValuesByKey(optionId)
        )
    }

    /**
     * Reads the selected values for a key straight from the repository cache, or an empty map when
     * the key has none.
     */
    fun getFilterValuesByKey(filterKey: String) = filterRepository.cache.filters[filterKey] ?: emptyMap()

    fun searchOptions(query: String, options: List<FilterOption2>) : List<FilterOption2> {
        if (query.isEmpty()) return options

        // The match is a case-insensitive substring test, so "Red" matches "Dark red".
        return options.filter { it.name.lowercase().contains(query.lowercase()) }
    }

    fun triggerRefresh() {
        refreshSignal.tryEmit(true)
    }

    fun notifySelectionChanged() {
        selectionChanged.tryEmit(Unit)
    }
}
