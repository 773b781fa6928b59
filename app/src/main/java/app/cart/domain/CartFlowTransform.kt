/*
 * Each Unit from the upstream flow is turned by CartFlowCollector into freshly built CheckoutViews
 * sent to the given collector.
 */
package app.cart.domain

import app.cart.address.CheckoutViews
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CartFlowTransform(
    private val flow: Flow<Unit>,
    private val transform: CartInteractor
) {
    suspend operator fun invoke(collector: FlowCollector<CheckoutViews>) {
        flow.collect(CartFlowCollector(collector, transform))
    }
}
