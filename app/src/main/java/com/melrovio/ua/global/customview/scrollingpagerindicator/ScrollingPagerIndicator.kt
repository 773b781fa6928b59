/*
 * Draws the dots at sizes set in density-independent units. It fades between the current and the
 * next page as the pager reports scroll progress. setDotCount decides how many dots are measured
 * and drawn, while setCurrentPosition and onPageScrolled only move the highlight.
 */
package com.melrovio.ua.global.customview.scrollingpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of dots for a photo pager: one dot per page, the current page drawn opaque and the next
 * one fading in while the pager scrolls towards it.
 */
class ScrollingPagerIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = DOT_COLOR }
    private val dotSize = 6 * resources.displayMetrics.density
    private val spacing = 4 * resources.displayMetrics.density
    private var dotCount = 0
    private var position = 0
    private var offset = 0f

    fun setDotCount(count: Int) {
        dotCount = count
        requestLayout()
        invalidate()
    }

    fun setCurrentPosition(position: Int) {
        onPageScrolled(position, 0f)
    }

    fun onPageScrolled(page: Int, pageOffset: Float) {
        position = page
        offset = pageOffset
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example at density 2: dots are 12 px and gaps 8 px, so 5 dots need 5*12 + 4*8 = 92 px.
        // resolveSize then fits that width to the parent's constraint.
        val width = if (dotCount == 0) 0 else (dotCount * dotSize + (dotCount - 1) * spacing).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(dotSize.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = dotSize / 2
        for (i in 0 until dotCount) {
            // Example at offset 0.25: the current dot gets alpha 80 + 175*0.75 = 211 and the next
            // one 80 + 175*0.25 = 123 after truncation. The modulo makes the last page fade into
            // dot 0 and runs only inside the loop, so zero dots never divides by zero.
            val share = when (i) {
                position -> 1f - offset
                (position + 1) % dotCount -> offset
                else -> 0f
            }
            paint.alpha = (MIN_ALPHA + (255 - MIN_ALPHA) * share).toInt()
            canvas.drawCircle(radius + i * (dotSize + spacing), height / 2f, radius, paint)
        }
    }

    private companion object {
        const val DOT_COLOR = 0xFF333333.toInt()
        const val MIN_ALPHA = 80
    }
}
