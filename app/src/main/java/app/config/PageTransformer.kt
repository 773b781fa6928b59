/*
 * Decides per gesture whether a horizontal swipe belongs to the pager, without consuming any
 * events itself.
 */
package app.config

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Touch listener of a ViewPager2's inner RecyclerView inside a vertically scrolling parent: keeps
 * the gesture's start point (startX, startY) and, once the finger has moved more than slop pixels
 * and more sideways than up or down, stops the parents from taking the swipe away from the pager.
 */
class PageTransformer(
    private val startX: Ref.FloatRef,
    private val startY: Ref.FloatRef,
    private val slop: Int
) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The start point lives in Ref holders owned by the caller and is reset on every
                // ACTION_DOWN.
                startX.element = e.x
                startY.element = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - startX.element)
                val dy = abs(e.y - startY.element)
                // With slop 8, a move of dx 20, dy 5 claims the gesture; dx 20, dy 25, or dx 6,
                // leaves it to the parents.
                if (dx > slop && dx > dy) rv.parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        // Always false, so the RecyclerView still receives and handles every event.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
