package controllers

import android.util.Pair
import android.view.View
import ui.indicator2.IndicatorLayout
import widget.layout.CarouselConfig
import widget.layout.IndicatorOrientation

/** Measures the indicator: the size its items need, resolved against the parent's measure specs. */
class CoordinateCalculator {

    fun calculate(params: CarouselConfig, widthMeasureSpec: Int, heightMeasureSpec: Int): Pair<Int, Int> {
        val count = params.visibleCount
        // track length: start of the slot past the last item, across: the item extent on both sides
        val along = if (count == 0) 0 else IndicatorLayout.measureItem(params, count) - padding(params)
        val across = 2 * (if (params.orientation == IndicatorOrientation.HORIZONTAL) {
            IndicatorLayout.measureHeight(params, 0) - params.paddingTop
        } else {
            IndicatorLayout.measureWidth(params, 0) - params.paddingEnd
        })
        val horizontal = params.orientation == IndicatorOrientation.HORIZONTAL
        // Padding is added on both sides. For a horizontal track of 100 with paddingEnd 8, the
        // desired width is 116.
        val desiredWidth = (if (horizontal) along else across) + 2 * params.paddingEnd
        val desiredHeight = (if (horizontal) across else along) + 2 * params.paddingTop
        val size = Pair(resolve(desiredWidth, widthMeasureSpec), resolve(desiredHeight, heightMeasureSpec))
        // the measured size bounds the hit test across the track (IndicatorLayout.findIndexAt)
        params.itemWidth = size.first
        params.itemCount = size.second
        return size
    }

    private fun padding(params: CarouselConfig): Int =
        if (params.orientation == IndicatorOrientation.HORIZONTAL) params.paddingEnd else params.paddingTop

    private fun resolve(desired: Int, measureSpec: Int): Int {
        // EXACTLY takes the parent's size, AT_MOST caps at it (desired 116 under AT_MOST 80 gives
        // 80), UNSPECIFIED keeps the desired size. The result is never negative.
        val size = View.MeasureSpec.getSize(measureSpec)
        return when (View.MeasureSpec.getMode(measureSpec)) {
            View.MeasureSpec.EXACTLY -> size
            View.MeasureSpec.AT_MOST -> minOf(desired, size)
            else -> desired
        }.coerceAtLeast(0)
    }
}
