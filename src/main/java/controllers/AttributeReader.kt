/*
 * Reads the page indicator's styled attributes once and writes the results into the shared
 * CarouselConfig, falling back to the config's current count and to fixed defaults in dp. Sizes
 * are resolved to pixels, and the enum attributes are read as ordinals.
 */
package controllers

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import animation.worm.BaseAnimator
import animation.worm.IndicatorStyle
import de.wortundbildverlag.mobil.torvania.R
import widget.layout.CarouselConfig
import widget.layout.IndicatorOrientation

/** Reads the indicator's XML attributes (count, selection, sizes, duration, orientation, style) into [params]. */
class AttributeReader(private val params: CarouselConfig) {

    /**
     * attrs may be null, in which case every getter returns its default.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, 0, 0)
        try {
            // With no count attribute the count stays at whatever params.visibleCount already
            // holds.
            val count = typedArray.getInt(R.styleable.PageIndicatorView_piv_count, params.visibleCount)
            var selected = typedArray.getInt(R.styleable.PageIndicatorView_piv_select, 0)
            // A selection outside the items resets to 0: count 5 and selected 7 gives 0; with
            // count 0 any selection of 0 or more is kept unchanged.
            if (selected < 0 || (count > 0 && selected > count - 1)) selected = 0
            params.visibleCount = count
            params.selectedIndex = selected
            // The defaults go through dp(), so they scale with screen density just like dimension
            // values from XML.
            params.columnCount = typedArray.getDimensionPixelSize(R.styleable.PageIndicatorView_piv_radius, dp(context, DEFAULT_RADIUS_DP))
            params.paddingStart = typedArray.getDimensionPixelSize(R.styleable.PageIndicatorView_piv_padding, dp(context, DEFAULT_PADDING_DP))
            params.itemHeight = typedArray.getDimensionPixelSize(R.styleable.PageIndicatorView_piv_strokeWidth, dp(context, DEFAULT_STROKE_DP))
            // The default duration is narrowed to Int for getInt and widened back to Long for the
            // config.
            params.duration = typedArray.getInt(R.styleable.PageIndicatorView_piv_animationDuration, BaseAnimator.DEFAULT_ANIMATION_TIME.toInt()).toLong()
            // The attribute's integer is used as an ordinal, so its values must follow the
            // declaration order of IndicatorOrientation; 0 selects the first constant.
            params.orientation = IndicatorOrientation.values()[typedArray.getInt(R.styleable.PageIndicatorView_piv_orientation, 0)]
            params.snapMode = IndicatorStyle.values()[typedArray.getInt(R.styleable.PageIndicatorView_piv_animationType, 0)]
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            typedArray.recycle()
        }
    }

    /**
     * The conversion truncates: at density 2.625, 6 dp is 15.75 pixels, which becomes 15.
     */
    private fun dp(context: Context, value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    private companion object {
        const val DEFAULT_RADIUS_DP = 6
        const val DEFAULT_PADDING_DP = 8
        const val DEFAULT_STROKE_DP = 1
    }
}
