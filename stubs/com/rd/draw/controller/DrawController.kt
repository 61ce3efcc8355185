// Stand-in for com.rd.draw.controller.DrawController (PageIndicatorView library, not served by the registry; the tree holds the rest of a copy).
package com.rd.draw.controller

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import animation.data.AnimationValues
import com.rd.animation.data.Value
import ui.indicator2.IndicatorLayout
import widget.layout.CarouselConfig
import widget.layout.IndicatorOrientation

/**
 * Draws the indicator items described by [params] (count, radius, selection, orientation) at the
 * places [IndicatorLayout] computes, the selected one highlighted or, while the worm animation
 * runs, the worm between its edges; a tap on an item goes to the [ClickListener].
 */
class DrawController(private val params: CarouselConfig) {

    interface ClickListener {
        fun onIndicatorClicked(position: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var value: Value? = null
    private var clickListener: ClickListener? = null

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    fun updateValue(value: Value?) {
        this.value = value
    }

    fun touch(event: MotionEvent?) {
        if (event == null || event.actionMasked != MotionEvent.ACTION_UP) return
        val position = IndicatorLayout.findIndexAt(params, event.x, event.y)
        if (position >= 0) clickListener?.onIndicatorClicked(position)
    }

    fun draw(canvas: Canvas) {
        val radius = params.columnCount.toFloat()
        val worm = value as? AnimationValues
        for (position in 0 until params.visibleCount) {
            val x = IndicatorLayout.measureWidth(params, position).toFloat()
            val y = IndicatorLayout.measureHeight(params, position).toFloat()
            paint.color = if (worm == null && position == params.selectedIndex) SELECTED_COLOR else UNSELECTED_COLOR
            canvas.drawCircle(x, y, radius, paint)
        }
        if (worm != null && params.visibleCount > 0) {
            val across = if (params.orientation == IndicatorOrientation.HORIZONTAL) {
                IndicatorLayout.measureHeight(params, 0).toFloat()
            } else {
                IndicatorLayout.measureWidth(params, 0).toFloat()
            }
            val start = worm.leftEdge.toFloat()
            val end = worm.rightEdge.toFloat()
            val rect = if (params.orientation == IndicatorOrientation.HORIZONTAL) {
                RectF(minOf(start, end), across - radius, maxOf(start, end), across + radius)
            } else {
                RectF(across - radius, minOf(start, end), across + radius, maxOf(start, end))
            }
            paint.color = SELECTED_COLOR
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    private companion object {
        const val SELECTED_COLOR = 0xFFFFFFFF.toInt()
        const val UNSELECTED_COLOR = 0x66FFFFFF
    }
}
