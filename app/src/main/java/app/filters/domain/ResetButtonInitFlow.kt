package app.filters.domain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Initializes the visibility of the reset-button
 */
class ResetButtonInitFlow {

    /**
     * One emission computes the button visibility once at start.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        collector.emit(value = Unit)
    }
}
