/*
 * Wraps a Boolean flow and passes on only its true values, so collectors never receive false.
 */
package app.screens.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredBooleanFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value ->
            if (value) collector.emit(value)
        }
    }
}
