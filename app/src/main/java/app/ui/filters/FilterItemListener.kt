/*
 * Routes taps on filter rows by item type. A filter row either clears only that filter's selection
 * and refreshes, or asks the parent sheet to open a screen for that filter. A price-range row goes
 * to selectOption in both callbacks.
 */
package app.ui.filters

import app.catalog2.ArgFragmentFactory
import app.ui.filters.adapter.FilterAdapter
import app.ui.filters.adapter.FilterItem
import app.util.NavigateToWebCommand

class FilterItemListener constructor(
    private val fragment: FilterFragment
) : FilterAdapter.Listener {

    override fun onItemClick(item: FilterItem) {
        when (item) {
            is FilterItem.Filter -> {
                fragment.viewModel.interactor.run {
                    // Only this filter's key is cleared, unlike the reset button, and then the
                    // list refreshes and listeners are notified.
                    filterRepository.cache.clearSelection(item.filter.key)
                    triggerRefresh()
                    notifySelectionChanged()
                }

            }

            is FilterItem.PriceRange -> {
                fragment.viewModel.selectOption(item)
            }
        }
    }

    override fun onItemSelected(item: FilterItem) {
        // Navigation reaches the parent only when it implements StateConsumer; otherwise a
        // selected filter row does nothing.
        when (item) {
            is FilterItem.Filter -> {
                (fragment.parentFragment as? StateConsumer)?.onUpdate(
                    NavigateToWebCommand(
                        null,
                        ArgFragmentFactory(
                            fragment.viewModel.category,
                            item.filter
                        ),
                        1
                    )
                )
            }

            is FilterItem.PriceRange -> {
                fragment.viewModel.selectOption(item)
            }
        }
    }

}
