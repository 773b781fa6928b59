/*
 * Fetches filter definitions and per-filter options from the data source and keeps them in the
 * shared FilterCache. getFiltersNetwork rebuilds filtersByKey from scratch, while
 * getOptionsFiltersNetwork replaces one key's entry with its options merged against that key's
 * cached selections. Selections are returned as maps from selectedOptions.
 */
package app.filters.domain

import app.filter.FilterOption2
import app.filter.SearchFilter
import app.types.FunctionTypeFactory
import com.melrovio.ua.data.FilterOption

class FilterRepository (
    private val api: FilterDataSource,
    @JvmField
    val cache: FilterCache,
    private val mapper:FunctionTypeFactory
){

    suspend fun getFiltersNetwork(cat:String,provider:String, ln:String): List<SearchFilter> {

        val filterResource= api.getFilters(
            cat,
            provider,
            ln)
        // Filters built here carry null items, so getFilterByKey returns null for them until
        // getOptionsFiltersNetwork stores that key.
        val filters =filterResource.data.filters.map { c-> SearchFilter(c.name, c.key, null, c.minPrice, c.maxPrice) }
        // Clearing first drops keys missing from the new response; with duplicate keys, the last
        // one wins.
        cache.filtersByKey.clear()
        filters.forEach{
            cache.filtersByKey[it.key] = it
        }
        return filters
    }

    fun getFilterByKey(filterKey: String): List<FilterOption2>? {
       return cache.filtersByKey[filterKey]?.items
    }

    suspend fun getOptionsFiltersNetwork(
            shard:String,
            key:String,
            query:String,
            language:String): SearchFilter? {
        val filterResource= api.getOptions(
                shard,
                key,
                query,
                language)
        // Only the first filter in the response is used. An empty list returns null and leaves the
        // cache untouched.
        val filter: SearchFilter?= filterResource.data.filters.getOrNull(0)?.let {


            // A key with no entry in cache.selectedOptions merges against an empty map.
            val filterIds = cache.selectedOptions[it.key] ?: emptyMap()
            val items: List<FilterOption>? = it.items
            SearchFilter(it.name,
                it.key,
                items?.let { options -> mapper.mergeFilterItems(it.key, options, filterIds) },
                it.minPrice,
                it.maxPrice).also{ searchFilter -> cache.filtersByKey[searchFilter.key] = searchFilter }
        }
        return filter

    }

    fun getSelectedFilters(): Map<String, Map<Int, FilterOption2>> = cache.selectedOptions

    fun getCache(): Map<String, Map<Int, FilterOption2>> {
        return   cache.selectedOptions
    }
}
