/*
 * Every screen inherits its BackPressedListener defaults here, so any screen answers onBackPressed
 * and scrollToTop even when it overrides neither.
 */
package com.melrovio.ua.global

import androidx.fragment.app.Fragment

/**
 * Base of every screen: Back is not consumed unless a screen overrides onBackPressed, and a
 * screen is taken as already at its top unless it overrides scrollToTop.
 */
abstract class BaseFragment : Fragment(), BackPressedListener {

    override fun onBackPressed(): Boolean = false

    /**
     * Called when the shown tab is selected again: false when the screen only scrolled to its
     * top, true when it was already there and the tab's stack may be reset.
     */
    open fun scrollToTop(): Boolean = true
}
