// Stand-in for com.bcgdv.asia.lib.connectpattern.ConnectPatternView (connectpattern library, not served by the registry).
package com.bcgdv.asia.lib.connectpattern

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * 3 x 3 grid of dots that the user connects with one stroke. When the finger is lifted the
 * listener gets the indices (0..8, row by row) of the connected dots in order, or is told that
 * the pattern was abandoned when fewer than two dots were connected. The drawn pattern then fades
 * out and the grid fades in again, each step reported to the listener.
 */
class ConnectPatternView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnConnectPatternListener {
        fun onPatternEntered(result: ArrayList<Int>)
        fun onPatternAbandoned()
        fun animateInStart()
        fun animateInEnd()
        fun animateOutStart()
        fun animateOutEnd()
    }

    private val density = resources.displayMetrics.density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = resolveAccentColor() }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dotPaint.color
        style = Paint.Style.STROKE
        strokeWidth = 4 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val connected = ArrayList<Int>()
    private var fingerX = 0f
    private var fingerY = 0f
    private var tracking = false
    private var animating = false
    private var listener: OnConnectPatternListener? = null

    fun setOnConnectPatternListener(listener: OnConnectPatternListener?) {
        this.listener = listener
    }

    private fun resolveAccentColor(): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true) &&
            value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
        ) value.data else 0xFF808080.toInt()
    }

    private val cell: Float get() = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 3f
    private val originX: Float get() = paddingLeft + (width - paddingLeft - paddingRight - 3 * cell) / 2
    private val originY: Float get() = paddingTop + (height - paddingTop - paddingBottom - 3 * cell) / 2

    private fun centerX(index: Int) = originX + (index % 3 + 0.5f) * cell
    private fun centerY(index: Int) = originY + (index / 3 + 0.5f) * cell

    private fun dotAt(x: Float, y: Float): Int? {
        val radius = cell / 3
        return (0 until 9).firstOrNull { index ->
            val dx = x - centerX(index)
            val dy = y - centerY(index)
            dx * dx + dy * dy <= radius * radius
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val preferred = (240 * density).toInt()
        val width = resolveSize(preferred + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(preferred + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        if (cell <= 0f) return
        for (i in 1 until connected.size) {
            canvas.drawLine(centerX(connected[i - 1]), centerY(connected[i - 1]), centerX(connected[i]), centerY(connected[i]), linePaint)
        }
        if (tracking && connected.isNotEmpty()) {
            canvas.drawLine(centerX(connected.last()), centerY(connected.last()), fingerX, fingerY, linePaint)
        }
        for (index in 0 until 9) {
            val radius = if (index in connected) 10 * density else 6 * density
            canvas.drawCircle(centerX(index), centerY(index), radius, dotPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || animating) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                connected.clear()
                tracking = true
                parent?.requestDisallowInterceptTouchEvent(true)
                track(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> if (tracking) track(event.x, event.y)
            MotionEvent.ACTION_UP -> if (tracking) {
                tracking = false
                track(event.x, event.y)
                finishPattern()
            }
            MotionEvent.ACTION_CANCEL -> {
                tracking = false
                connected.clear()
                invalidate()
            }
        }
        return true
    }

    private fun track(x: Float, y: Float) {
        fingerX = x
        fingerY = y
        val dot = dotAt(x, y)
        if (dot != null && dot !in connected) {
            // a dot lying exactly between the last one and the new one is connected on the way
            val last = connected.lastOrNull()
            if (last != null && (last + dot) % 2 == 0) {
                val middle = (last + dot) / 2
                val rowsMatch = (last / 3 + dot / 3) == 2 * (middle / 3)
                val columnsMatch = (last % 3 + dot % 3) == 2 * (middle % 3)
                if (rowsMatch && columnsMatch && middle !in connected) connected.add(middle)
            }
            connected.add(dot)
        }
        invalidate()
    }

    private fun finishPattern() {
        val current = listener
        if (connected.size < 2) {
            connected.clear()
            invalidate()
            current?.onPatternAbandoned()
            return
        }
        current?.onPatternEntered(ArrayList(connected))
        animateOutAndIn()
    }

    private fun animateOutAndIn() {
        animating = true
        listener?.animateOutStart()
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200
            addUpdateListener { alpha = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    connected.clear()
                    listener?.animateOutEnd()
                    listener?.animateInStart()
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 200
                        addUpdateListener { alpha = it.animatedValue as Float }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                animating = false
                                listener?.animateInEnd()
                            }
                        })
                        start()
                    }
                }
            })
            start()
        }
    }
}
