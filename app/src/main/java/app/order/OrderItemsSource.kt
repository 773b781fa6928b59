/*
 * Routes clicks from the order screen's list. A product row opens that product through the
 * screen's router; other rows and all long presses are swallowed.
 */
package app.order

import android.view.View
import app.catalog.CatalogItem
import app.catalog2.ArgFragmentFactory
import app.tail.Tail
import app.tail.TailLocation
import app.ui.decoration.ItemActionListener
import app.ui.decoration.ListItem
import app.util.NavigateToWebCommand

/**
 * Clicks in the order's list: a product row opens that product through the order screen's router,
 * recorded as coming from past orders; the other rows do nothing.
 */
class OrderItemsSource(private val fragment: OrderFragment) : ItemActionListener {

    override fun onItemClick(view: View, listItem: ListItem, position: Int) {
        if (listItem is CatalogItem.ProductItem) {
            // The row's adapter position goes into the tail along with the past-orders location.
            val tail = Tail(TailLocation.PAST_ORDERS, null, null, position, 6)
            fragment.viewModel.router.navigate(NavigateToWebCommand(null, ArgFragmentFactory(listItem.product, tail)))
        }
    }

    /**
     * Returning true consumes every long press, so no default long-click handling follows.
     */
    override fun onItemLongClick(v: View, listItem: ListItem, position: Int): Boolean = true
}
