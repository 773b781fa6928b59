/*
 * Emits the cached recently viewed list once; a failed store read emits an empty list.
 */
package app.recentlyviewed

import com.melrovio.ua.data.Product
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<Product>>.getRecentlyViewedFlow(interactor: RecentlyViewedInteractor) {
    return emit(interactor.loadCached())
}
