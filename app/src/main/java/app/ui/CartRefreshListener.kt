/*
 * Connects the pull-to-refresh gesture to the order screen's view model.
 */
package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.order.OrderFragment

/**
 * Pull to refresh on the order screen: fetches the order's tracking again.
 */
class CartRefreshListener(private val fragment: OrderFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Called by SwipeRefreshLayout when the user pulls to refresh.
        fragment.viewModel.getShipmentsIfNeeded()
    }
}
