/*
 * Draws a divider drawable between RecyclerView children in a vertical or horizontal list and
 * reserves matching space after each item. getItemOffsets adds that space below or to the right of
 * every item. onDraw picks the vertical or horizontal pass from the orientation checked in the
 * constructor. Both passes place the drawable just past each child's trailing edge plus its
 * margin.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.ContextUtils
import com.melrovio.de.R

class DividerItemDecoration : RecyclerView.ItemDecoration {

    private val divider: Drawable?
    private var orientation: Int
    private val margin: Int
    private val skipFirst: Int
    private val drawLast: Boolean


    constructor(context: Context, orientation: Int, margin: Int = 0, skipFirst: Int = 0, drawLast: Boolean = true) {
        divider = ContextUtils.getDrawable(context, R.drawable.divider)
        // Only the two LinearLayoutManager orientations are accepted; any other value throws
        // IllegalArgumentException.
        require(orientation == LinearLayoutManager.VERTICAL || orientation == LinearLayoutManager.HORIZONTAL) { "invalid orientation"}
        this.orientation = orientation
        this.margin = margin
        this.skipFirst = skipFirst
        this.drawLast = drawLast
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) drawVertical(canvas, parent)
        else {
            drawHorizontal(canvas, parent)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Space is reserved for every item, even ones that skipFirst or drawLast keep from being
        // drawn; with no drawable the offset is zero.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
        else {
            outRect.set(0, 0, divider?.intrinsicWidth ?: 0, 0)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        // With drawLast false, the last visible child gets no line: 5 children draw at indices
        // below 4. With zero children the count stays at zero instead of going negative.
        val childrenToDecorate = if(childCount == 0 || drawLast) childCount else childCount - 1
        // skipFirst is ignored, not clamped, when it reaches past the last child: with 3 children
        // and skipFirst 5, drawing starts at index 0.
        val start = if(skipFirst > childCount-1) 0 else skipFirst

        for (i in start until childrenToDecorate) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            // margin insets the line at both ends, inside the parent's padding.
            divider?.setBounds(left + margin, top, right - margin, bottom)
            divider?.draw(canvas)
        }
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val childCount = parent.childCount

        val childrenToDecorate = if(childCount == 0 || drawLast) childCount else childCount - 1
        val start = if(skipFirst > childCount-1) 0 else skipFirst

        for (i in start until childrenToDecorate) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin
            val right = left + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top + margin, right, bottom - margin)
            divider?.draw(canvas)
        }
    }
}
