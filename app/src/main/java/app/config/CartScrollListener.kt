/*
 * Links a RecyclerView's scroll state to the soft keyboard.
 */
package app.config

import androidx.recyclerview.widget.RecyclerView
import app.util.hideKeyboard

/**
 * Scroll listener of the lists that hold text fields (cart checkout forms, filter options): a
 * drag by the user hides the keyboard, so it does not cover the list being scrolled.
 */
class CartScrollListener(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only SCROLL_STATE_DRAGGING counts, so fling settling and scrolls made from code, such as
        // bringing a focused field into view, leave the keyboard open.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) this.recyclerView.hideKeyboard()
    }
}
