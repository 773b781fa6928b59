/*
 * Hosts the filter flow inside a bottom sheet dialog with a child container. On first creation it
 * places a FilterFragment that carries the category. Later screens arrive through onUpdate and are
 * pushed onto the child back stack. The back button pops that stack before it dismisses the sheet.
 */
package app.ui.filters

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melrovio.de.R
import com.melrovio.ua.data.Category
import app.util.NavigateToWebCommand

class FilterSheetFragment : BottomSheetDialogFragment(), StateConsumer {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val category = arguments?.getParcelable<Category>(KEY_CATEGORY) ?: Category(null, "", null, null, null, null)
        // This is skipped on restore, because the child fragment manager brings back the existing
        // FilterFragment itself.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().apply {
            replace(R.id.container, FilterFragment().also { it.arguments = Bundle(1).apply { putParcelable(KEY_CATEGORY, category) } }, "FilterFragment")
            commit()
        }
    }

    override fun onUpdate(command: NavigateToWebCommand) {

        val transaction = childFragmentManager.beginTransaction()
        val factory = childFragmentManager.fragmentFactory
        val fragment = command.createFragment(factory)
        // The canonical class name serves as both the tag and the back stack name.
        val fragmentName = fragment::class.java.canonicalName
        transaction.replace(R.id.container, fragment, fragmentName)
        transaction.addToBackStack(fragmentName)
        // Allowing state loss keeps a command that arrives after the state is saved from throwing,
        // though that screen may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        return inflater.inflate(R.layout.fragment_filters, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), R.style.Theme_WB_BottomSheetDialog) {

            override fun onBackPressed() {
                // Back first unwinds the screens pushed by onUpdate and closes the sheet only when
                // none are left.
                if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack()
                else dismiss()
            }

        }.also {
            it.setOnShowListener(ExpandOnShowListener)
        }
    }

    companion object {

        const val KEY_CATEGORY = "DATA_CATEGORY"

    }

}
