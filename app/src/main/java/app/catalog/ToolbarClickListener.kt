/*
 * Handles toolbar taps for ProductListFragment, with one listener per button chosen by its action
 * code. Each branch reads state from the host's viewModel, then calls back into the host, shows a
 * sort dialog or opens the filter sheet.
 */
package app.catalog

import android.os.Bundle
import android.view.View
import app.cart.DialogClickListener
import app.cart.address.ChoiceClickListener
import app.catalog2.SortOrder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.navigation.FragmentNavigation
import app.ui.filters.FilterSheetFragment
import com.melrovio.de.R
import com.melrovio.ua.global.customview.SearchView
import kotlin.jvm.internal.Ref

/**
 * action 0 goes back, 1 closes search, 2 opens the sort dialog, 3 opens the filter sheet, and any
 * other value reloads the list.
 */
class ToolbarClickListener(private val host: ProductListFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> host.onBackPressed()

            1 -> {
                val searchView = host.binding!!.searchView
                // If search closes with nothing typed and the category has no id, the category
                // name is put back in the field first, so it is not left blank.
                if (searchView.currentInput.isBlank() && host.viewModel.category.id == null) {
                    searchView.currentInput = host.viewModel.category.name
                }
                host.closeSearch()
            }

            2 -> {
                // One shared IntRef holds the chosen index. It is set here to the current sort's
                // position, changed by ChoiceClickListener on each tap and read by
                // DialogClickListener on OK. If the current sort is not in sortOptions, it stays 0
                // and the first option shows as checked.
                val selected = Ref.IntRef()
                val items = host.viewModel.sortOptions.mapIndexed { ind, sort ->
                    if (sort == host.viewModel.sort) selected.element = ind
                    host.getString(
                        when (sort) {
                            SortOrder.POPULAR -> R.string.byPopular
                            SortOrder.RATE -> R.string.byRate
                            SortOrder.PRICE_UP -> R.string.byPriceUp
                            SortOrder.PRICE_DOWN -> R.string.byPriceDown
                            SortOrder.SALE -> R.string.bySale
                            SortOrder.NEWLY -> R.string.byNewly
                        }
                    )
                }
                val sortDialog =
                    MaterialAlertDialogBuilder(host.requireContext(), R.style.Theme_WB_MaterialAlertDialog)
                sortDialog.setTitle(R.string.sortBy)
                sortDialog.setSingleChoiceItems(
                    items.toTypedArray(), selected.element, ChoiceClickListener(selected)
                )
                sortDialog.setPositiveButton(R.string.ok, DialogClickListener(host, selected))
                // Cancel passes no listener, so tapping it only dismisses the dialog.
                sortDialog.setNegativeButton(R.string.cancel, null)
                sortDialog.show()
            }

            3 -> {
                val filter = FilterSheetFragment()
                val filterContent = Bundle(1)
                // The sheet gets the current category under the DATA_CATEGORY key.
                filterContent.putParcelable("DATA_CATEGORY", host.viewModel.category)
                filter.arguments = filterContent
                FragmentNavigation.show(host, filter, "FilterBottomSheet")
            }

            else -> host.viewModel.reload()
        }
    }

}
