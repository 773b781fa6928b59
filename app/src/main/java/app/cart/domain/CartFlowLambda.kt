package app.cart.domain

import kotlinx.coroutines.flow.FlowCollector

// Body of the cart flow: signals a single update to the collector.
suspend fun cartFlow(
    flowValue: FlowCollector<Unit>,
) {
    // Suspends until the collector has handled the single Unit signal.
    flowValue.emit(Unit)
}
