/*
 * Runs the interactor's refresh on the IO dispatcher in the view model's scope, catching and
 * dropping any exception it throws.
 */
package app.recentlyviewed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun RecentlyViewedViewModel.refreshRecentlyViewed() {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            recentlyViewedInteractor.refresh()
        } catch (e: Exception) {
            // Refresh failures are ignored
        }
    }
}
