package app.recentlyviewed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun RecentlyViewedViewModel.refreshRecentlyViewed() {
    viewModelScope.launch {
        // Any failure leaves the previously emitted list in place.
        try {
            recentlyViewedInteractor.refresh()
        } catch (e: Exception) {
            // Refresh failures are ignored
        }
    }
}
