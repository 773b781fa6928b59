/*
 * Static fragment helpers. They show a dialog on a fragment's child manager, hide the soft
 * keyboard, and place a dotted leader between a key text and its value using coordinates from
 * their text layouts.
 */
package app.navigation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.widget.TextView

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

    /**
     * Lays the dots over the gap on the key's last line, from the end of its text to the start of
     * the value's text. It runs inside a layout-change listener, so it lays out directly.
     */
    @JvmStatic
    fun placeDotsBetweenKeyAndValue(key: TextView, container: ViewGroup, value: TextView, dots: View) {
        // A key that has not been laid out yet has no Layout, and the dots are left where they
        // are.
        val keyLayout = key.layout ?: return
        val lastLine = keyLayout.lineCount - 1
        // Start x is in the parent's coordinates. For example, left 16, padding 8 and a last-line
        // right of 120 give 144.
        val start = key.left + key.paddingLeft + keyLayout.getLineRight(lastLine).toInt()
        val end = value.left + value.paddingLeft + (value.layout?.getLineLeft(0)?.toInt() ?: 0)
        val baseline = key.top + key.paddingTop + keyLayout.getLineBaseline(lastLine)
        // The dots sit on the key's last baseline. maxOf keeps the width from going negative when
        // the value's text starts left of where the key's text ends.
        dots.layout(start, baseline - dots.height, maxOf(start, end), baseline)
    }
}
