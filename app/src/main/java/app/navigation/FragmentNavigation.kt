package app.navigation

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

object FragmentNavigation {

    /**
     * Shows a dialog or bottom sheet owned by the fragment, so it goes with the fragment.
     */
    @JvmStatic
    fun show(fragment: Fragment, dialog: DialogFragment, tag: String) {
        dialog.show(fragment.childFragmentManager, tag)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
