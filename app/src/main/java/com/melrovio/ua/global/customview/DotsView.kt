/*
 * Draws a row of round dots whose diameter equals the view height. The dots are one diameter
 * apart, and drawing stops before a dot would cross the right edge.
 */
package com.melrovio.ua.global.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Dotted leader line drawn along the vertical middle of the view, between a key and its value.
 */
class DotsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x61000000 }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: height 8 and width 40 give radius 4 and centres at 4, 20 and 36; a fourth dot
        // at 52 would overflow.
        val radius = height / 2f
        if (radius <= 0f) return
        var x = radius
        while (x + radius <= width) {
            canvas.drawCircle(x, radius, radius, paint)
            x += radius * 4
        }
    }
}
