package app.filters.domain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the initial `false` value of the filters flow, so cached filters are used when present.
 */
class FilterVisibilityInitFlow {

    /**
     * Emits once and returns; false means no forced reload.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
