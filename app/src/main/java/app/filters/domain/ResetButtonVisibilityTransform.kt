/*
 * For each Unit from upstream, emits whether the selection cache holds any key, which drives
 * whether the reset button is visible.
 */
package app.filters.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Computes visibility of reset-button
 */
class ResetButtonVisibilityTransform(
    private val upstream: Flow<Unit>,
    private val interactor: FilterInteractor
) {

    private class ResetButtonVisibilityCollector(
        private val collector: FlowCollector<Boolean>,
        private val interactor: FilterInteractor
    ) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            // A key mapped to an empty selection map still counts, so this checks keys rather than
            // selected options.
            val isVisible = interactor.filterRepository.getCache().isNotEmpty()
            collector.emit(isVisible)
        }
    }

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        upstream.collect(ResetButtonVisibilityCollector(collector, interactor))
    }
}
