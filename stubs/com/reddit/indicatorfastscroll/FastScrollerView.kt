// Stand-in for com.reddit.indicatorfastscroll.FastScrollerView (IndicatorFastScroll library, not served by the registry).
package com.reddit.indicatorfastscroll

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Column of indicators (e.g. initial letters) for the items of a [RecyclerView]. Touching or
 * dragging over an indicator reports it with the position of its first item to the
 * [itemIndicatorSelectedCallbacks] and, while [useDefaultScroller] is set, scrolls the list there.
 */
class FastScrollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface ItemIndicatorSelectedCallback {
        fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, indicatorCenterY: Int, itemPosition: Int)
    }

    val itemIndicatorSelectedCallbacks: MutableList<ItemIndicatorSelectedCallback> = ArrayList()

    /** Whether selecting an indicator scrolls the list to its first item. */
    var useDefaultScroller = true

    /** Colour of the indicators. */
    var textColor: Int = resolveColor(android.R.attr.textColorSecondary, 0xFF757575.toInt())
        set(value) {
            field = value
            invalidate()
        }

    /** Colour of the indicator under the finger. */
    var pressedTextColor: Int = resolveColor(android.R.attr.colorAccent, textColor)
        set(value) {
            field = value
            invalidate()
        }

    /** Told when a touch on the indicators starts (true) and ends (false); used by [FastScrollerThumbView]. */
    internal val pressedListeners: MutableList<(Boolean) -> Unit> = ArrayList()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private val lineHeight: Float get() = paint.textSize * 1.6f
    private val indicators = ArrayList<Pair<FastScrollItemIndicator, Int>>()
    private var recyclerView: RecyclerView? = null
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private var getItemIndicator: ((Int) -> FastScrollItemIndicator?)? = null
    private var selectedIndex = -1

    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refreshIndicators()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = refreshIndicators()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshIndicators()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshIndicators()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = refreshIndicators()
    }

    private fun resolveColor(attr: Int, fallback: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return fallback
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) return value.data
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else fallback
    }

    /** Shows one indicator per group of items of [recyclerView], as given by [getItemIndicator] for each adapter position. */
    fun setupWithRecyclerView(recyclerView: RecyclerView, getItemIndicator: (Int) -> FastScrollItemIndicator?) {
        this.recyclerView = recyclerView
        this.getItemIndicator = getItemIndicator
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (recyclerView.adapter !== observedAdapter) observeAdapter(recyclerView.adapter)
        }
        observeAdapter(recyclerView.adapter)
    }

    private fun observeAdapter(adapter: RecyclerView.Adapter<*>?) {
        observedAdapter?.unregisterAdapterDataObserver(adapterObserver)
        observedAdapter = adapter
        adapter?.registerAdapterDataObserver(adapterObserver)
        refreshIndicators()
    }

    private fun refreshIndicators() {
        val indicatorOf = getItemIndicator ?: return
        val itemCount = observedAdapter?.itemCount ?: 0
        val seen = HashSet<FastScrollItemIndicator>()
        indicators.clear()
        for (position in 0 until itemCount) {
            val indicator = indicatorOf(position) ?: continue
            if (seen.add(indicator)) indicators.add(indicator to position)
        }
        selectedIndex = -1
        requestLayout()
        invalidate()
    }

    private fun topOfIndicators(): Float = paddingTop + (height - paddingTop - paddingBottom - indicators.size * lineHeight) / 2

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = indicators.maxOfOrNull { paint.measureText((it.first as FastScrollItemIndicator.Text).text) } ?: 0f
        val width = maxOf(textWidth, paint.textSize * 2).toInt() + paddingLeft + paddingRight
        val height = (indicators.size * lineHeight).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        var top = topOfIndicators()
        indicators.forEachIndexed { index, (indicator, _) ->
            paint.color = if (index == selectedIndex) pressedTextColor else textColor
            val baseline = top + lineHeight / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText((indicator as FastScrollItemIndicator.Text).text, x, baseline, paint)
            top += lineHeight
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indicators.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                isPressed = true
                pressedListeners.forEach { it(true) }
                select(event.y)
            }
            MotionEvent.ACTION_MOVE -> select(event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isPressed = false
                selectedIndex = -1
                invalidate()
                pressedListeners.forEach { it(false) }
            }
        }
        return true
    }

    private fun select(y: Float) {
        val index = ((y - topOfIndicators()) / lineHeight).toInt().coerceIn(0, indicators.size - 1)
        if (index == selectedIndex) return
        selectedIndex = index
        invalidate()
        val (indicator, position) = indicators[index]
        val centerY = (topOfIndicators() + (index + 0.5f) * lineHeight).toInt()
        itemIndicatorSelectedCallbacks.toList().forEach { it.onItemIndicatorSelected(indicator, centerY, position) }
        if (useDefaultScroller) {
            val list = recyclerView ?: return
            (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0) ?: list.scrollToPosition(position)
        }
    }
}
