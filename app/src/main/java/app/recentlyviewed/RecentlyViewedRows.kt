/*
 * Builds the recently viewed rows flow from the interactor's change stream.
 */
package app.recentlyviewed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * The recently viewed products as product rows: the stored list first, then every change.
 */
fun recentlyViewedRows(interactor: RecentlyViewedInteractor): Flow<RecentlyViewedState> = flow {
    // onStart runs the stored-list load on every collection, before recentFlow's first change.
    recentlyViewedTransform(interactor.recentFlow.onStart { getRecentlyViewedFlow(interactor) }, interactor)
}
