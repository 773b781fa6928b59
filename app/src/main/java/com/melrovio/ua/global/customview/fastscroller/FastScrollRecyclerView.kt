/*
 * Pairs a RecyclerView with a SwipeController scroller. The scroller is created along with the
 * list and added to the list's parent once the list is attached to a window. The color and enable
 * setters forward straight to that scroller.
 */
package com.melrovio.ua.global.customview.fastscroller

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import swipe.animation.SwipeController

/**
 * RecyclerView with a fast scroller (SwipeController) placed over its right edge in the parent.
 */
class FastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    val fastScroller = SwipeController(context).also { it.attachRecyclerView(this) }

    fun setBubbleColor(color: Int) = fastScroller.setBubbleColor(color)

    fun setHandleColor(color: Int) = fastScroller.setHandleColor(color)

    fun setFastScrollEnabled(enabled: Boolean) {
        fastScroller.isEnabled = enabled
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Nothing is added when the parent is not a ViewGroup. The parent check keeps repeated
        // attaches from adding the scroller twice. index + 1 places the scroller right after the
        // list, so it draws on top of it.
        val parent = parent as? ViewGroup ?: return
        if (fastScroller.parent == null) {
            val index = parent.indexOfChild(this)
            parent.addView(fastScroller, index + 1, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END))
        }
    }
}
