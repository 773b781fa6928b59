/*
 * Handles the filter screen's reset, commit and retry buttons, picking the behaviour by the type
 * code given at construction. It acts through the owning FilterFragment's binding, interactor and
 * adapter.
 */
package app.ui.filters

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FilterClickListener(
    private val owner: FilterFragment,
    private val type: Int
) : View.OnClickListener {


    override fun onClick(v: View) {
        when(type) {
            0 -> {
                owner.run {
                    // binding must be non-null, so this runs only while the view exists; after
                    // clearing, the whole list is redrawn.
                    binding!!.buttonReset.visibility = View.GONE
                    viewModel.interactor.filterRepository.cache.clearSelection("")
                    viewModel.interactor.triggerRefresh()
                    viewModel.interactor.notifySelectionChanged()
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                owner.run {
                    viewModel.interactor.run {
                        // Sends the built query, then closes the parent sheet only if the parent
                        // is a BottomSheetDialogFragment.
                        queryFlow.tryEmit(buildFilterQuery())
                    }
                    (parentFragment as? BottomSheetDialogFragment)?.dismiss()
                }
            }
            else -> {
                // Any other code, including TYPE_REFRESH, only triggers a refresh.
                owner.run {
                    viewModel.interactor.triggerRefresh()
                }
            }
        }
    }



    companion object {

        const val TYPE_CLEAR = 0
        const val TYPE_COMMIT = 1
        const val TYPE_REFRESH = 2
    }
}
