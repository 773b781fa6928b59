/*
 * Turns each Boolean from upstream into Resource states for the filter list. It emits Loading
 * first, then Data, Idle or Error. A true value forces a network load, while false reuses cached
 * filters when there are any.
 */
package app.filters.domain

import app.checkout.Resource
import app.ui.filters.adapter.FilterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FiltersFlowTransform(
    private val upstream: Flow<Boolean>,
    private val interactor: FilterInteractor
) {

    private class FiltersFlowCollector(
        private val collector: FlowCollector<Resource<List<FilterItem>>>,
        private val interactor: FilterInteractor
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            collector.emit(Resource.Loading)
            try {
                val cachedFilters = interactor.filterRepository.cache.filtersByKey.values.toList()
                // Cached filters are used unless the cache is empty or a reload is forced
                val filtersData = if(cachedFilters.isNotEmpty() && !value) {
                    cachedFilters
                }else {
                    interactor.loadFilters()
                }
                val filters = interactor.filterTransformer
                    .buildFilterItems(filtersData, interactor.filterRepository.getCache())
                // An empty item list yields Idle rather than Data holding an empty list.
                val resource = if (filters.isNotEmpty()) Resource.Data(filters) else Resource.Idle
                collector.emit(resource)
            }catch (error: Exception){
                collector.emit(Resource.Error(error))
            }
        }
    }

    suspend operator fun invoke(collector: FlowCollector<Resource<List<FilterItem>>>) {
        upstream.collect(FiltersFlowCollector(collector, interactor))
    }
}
