/*
 * Shortcuts that pass a view, or a fragment's view, to FragmentNavigation.hideKeyboard.
 */
package app.util

import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.FragmentNavigation

fun View.hideKeyboard() = FragmentNavigation.hideKeyboard(this)

/**
 * Hides the keyboard of the fragment's view, if it has one.
 */
fun Fragment.hideKeyboard() {
    view?.let { FragmentNavigation.hideKeyboard(it) }
}
