/*
 * Replaces a product adapter's rows by dispatching a computed diff instead of refreshing the whole
 * list.
 */
package app.recentlyviewed

import androidx.recyclerview.widget.DiffUtil
import app.catalog.CatalogItem
import app.catalog.ProductAdapter
import app.ui.decoration.ItemDiffCallback

/**
 * Shows the given rows, notifying the adapter of the differences (as the favourites screen does).
 */
fun ProductAdapter.submitList(list: List<CatalogItem>) {
    // Computed synchronously from the adapter's own list before items is cleared, so the diff sees
    // the old rows.
    val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(items, list, 1))
    items.clear()
    items.addAll(list)
    diffResult.dispatchUpdatesTo(this)
}
