/*
 * Maps each product list from the source flow to a RecentlyViewedState with the interactor's
 * mapper and emits it in arrival order.
 */
package app.recentlyviewed

import com.melrovio.ua.data.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<RecentlyViewedState>.recentlyViewedTransform(
    recentFlow: Flow<List<Product>>,
    interactor: RecentlyViewedInteractor
) {
    recentFlow.collect { products ->
        val state = interactor.mapper.map(products)
        emit(state)
    }
}
