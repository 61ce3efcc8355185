/*
 * Builds a collapsing toolbar that inflates its own layout plus optional expanded and collapsed
 * content layouts, then restyles itself as the parent app bar scrolls. Each layout pass and each
 * app bar offset change go through applyOffset, which computes the expansion fraction and, only
 * when it changed, fades the collapsed-content container, fades the title and toolbar background,
 * and retints the icons. The offset listener is registered on attach and removed on detach. The
 * view must be a direct child of an AppBarLayout whose params come from a CoordinatorLayout. Child
 * views are looked up by id and kept in a map.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuItemCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import de.wortundbildverlag.mobil.torvania.R
import de.wortundbildverlag.mobil.torvania.R.styleable as AttributeIds
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds

/**
 * A [CollapsingToolbarLayout] that goes beyond that default behavior through the following:
 * 1). Custom Layout that can accept two different Layouts directly (custom_wub_colapsing_toolbar).
 * 2). Text Color Alpha animations that are blended depending on the collapsed amount.
 * 3). Customizable title color through style.
 */
class WubCollapsingToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    // Declared first: the properties below already look up views through it.
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * True only while the last fraction was exactly 1; tintForExpansion uses it to retint only
     * when entering or leaving the fully expanded state.
     */
    private var expanded = false
    /**
     * The fraction is never negative, so this -1 start guarantees the first applyOffset call does
     * its work.
     */
    private var lastExpandFactor = -1f
    private val offsetListener: AppBarLayout.OnOffsetChangedListener

    /**
     * Throws ClassCastException when the parent is not an AppBarLayout; read on attach, detach and
     * every layout.
     */
    private val appBar: AppBarLayout
        get() = parent as AppBarLayout

    val customToolbar: Toolbar? by lazy { findCachedView(ViewIds.toolbar) as Toolbar? }

    /**
     * The layer with id icon inside the navigation icon, only when that icon is a LayerDrawable;
     * resolved once, so a navigation icon set later is not picked up.
     */
    private val iconDrawable by lazy { ((findCachedView(ViewIds.toolbar) as Toolbar?)?.navigationIcon as? LayerDrawable)?.findDrawableByLayerId(R.id.icon) }
    /**
     * Tint for the icons and menu items whenever the toolbar is not fully expanded; at full
     * expansion they are white.
     */
    var themerToolbarContentColor: Int = Color.WHITE
    /**
     * Set from styleable index 2 in init, white when unset; its alpha is replaced on every
     * fraction change.
     */
    var baseTitleColor: Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        // Attaches the base layout to this view; its contentContainer and fadingContainer receive
        // the optional layouts inflated below.
        val root = inflater.inflate(R.layout.custom_wub_colapsing_toolbar, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, AttributeIds.WubCollapsingToolbar)
        // Indexes 0 and 1 hold the expanded and collapsed layout references; -1 marks an unset
        // attribute and skips that inflation.
        val expandedLayoutResId = typedArray.getResourceId(0, -1)
        val collapsedLayoutResId = typedArray.getResourceId(1, -1)
        baseTitleColor = typedArray.getColor(2, Color.WHITE)
        typedArray.recycle()
        (findCachedView(ViewIds.toolbar) as Toolbar).setTitleTextColor(Color.WHITE)

        if (expandedLayoutResId != -1) {
            inflater.inflate(expandedLayoutResId, root.findViewById<FrameLayout>(ViewIds.contentContainer), true)
        }

        if (collapsedLayoutResId != -1) {
            inflater.inflate(collapsedLayoutResId, root.findViewById<FrameLayout>(ViewIds.fadingContainer), true)
        }

        offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset -> onOffsetChanged(this, appBarLayout, verticalOffset) }
    }

    /**
     * Calculates what's the ratio of expansion.
     */
    private fun computeExpandFraction(): Float {
        val layoutParams = appBar.layoutParams as CoordinatorLayout.LayoutParams
        // Without a behavior the offset counts as 0, so the fraction is 1 whenever the range is
        // positive.
        val behavior = layoutParams.behavior as AppBarLayout.Behavior?
        val offset = behavior?.topAndBottomOffset ?: 0
        val range = appBar.totalScrollRange
        // The offset runs from 0 down to minus the range while collapsing; for range 300 and
        // offset -120, progress is 180 and the fraction 0.6.
        val progress = maxOf(range + offset, 0)
        // A zero scroll range yields 0, treated as fully collapsed.
        return if (range > 0) (progress).toFloat() / range.toFloat() else 0f
    }

    /**
     * Returns [color] with its alpha set from the given fraction.
     */
    private fun blendAlpha(color: Int, fraction: Float): Int {
        // A fraction of 0.4 gives alpha 102; the color's red, green and blue parts are kept.
        val argb = (fraction * 255).toInt()
        return Color.argb(argb, Color.red(color), Color.green(color), Color.blue(color))
    }

    private fun applyOffset() {
        val fraction = computeExpandFraction()
        // Repeated layouts with an unchanged fraction do no work; offset callbacks and layouts
        // often report the same value.
        if (fraction == lastExpandFactor) return
        lastExpandFactor = fraction
        updateContentVisibility(fraction)
        updateTitleAndBackground(fraction)
        tintForExpansion(fraction)
    }

    private fun updateContentVisibility(fraction: Float) {
        // At fraction 0 the container becomes invisible but keeps its layout space; any positive
        // fraction shows it with alpha equal to the fraction, capped at 1.
        val visibility = if (fraction > 0) View.VISIBLE else View.INVISIBLE
        val collapsed = findCachedView(ViewIds.fadingContainer) as FrameLayout
        collapsed.alpha = fraction.coerceAtMost(1f)
        collapsed.visibility = visibility
    }

    /**
     * The navigation icon, the overflow icon and the menu items are white in the fully
     * expanded state and [themerToolbarContentColor] otherwise. Need to manually switch
     * the drawable colors when the [CollapsingToolbarLayout] expands/collapses.
     */
    private fun tintForExpansion(fraction: Float) {
        // Tints change only when crossing full expansion: 0.9 to 1 retints white, 1 to 0.9 retints
        // with the theme color, 0.5 to 0.3 returns early. If the first fraction is below 1, no
        // tint is applied until the toolbar first fully expands.
        if (fraction == 1f) {
            expanded = true
        } else {
            if (!expanded) return
            expanded = false
        }
        // Null entries are dropped, so a missing icon layer or overflow icon is skipped.
        val drawables = arrayOf(iconDrawable, (findCachedView(ViewIds.toolbar) as Toolbar?)?.overflowIcon).filterNotNull()
        for (drawable in drawables) {
            drawable.setColorFilter(if (expanded) Color.WHITE else themerToolbarContentColor, PorterDuff.Mode.SRC_ATOP)
        }
        val toolbar = findCachedView(ViewIds.toolbar) as Toolbar?
        val menu = toolbar?.menu
        menu?.let {
            for (i in 0 until it.size()) {
                val item = it.getItem(i)
                // isToolbarExpanded reads the flag just updated above, so menu items follow the
                // same color as the icons.
                MenuItemCompat.setIconTintList(item, if (isToolbarExpanded(this)) ColorStateList.valueOf(Color.WHITE) else ColorStateList.valueOf(themerToolbarContentColor))
            }
        }
    }

    private fun updateTitleAndBackground(fraction: Float) {
        (findCachedView(ViewIds.toolbar) as Toolbar?)?.background?.mutate()?.alpha = 0
        // Inverse of the expansion: at fraction 0.25, colorFraction 0.75 gives the title and
        // toolbar background alpha 191 and the navigation icon's background layer alpha 64.
        val colorFraction = 1 - fraction
        val backgroundAlpha = (colorFraction * 255).toInt()
        (findCachedView(ViewIds.toolbar) as Toolbar?)?.setTitleTextColor(blendAlpha(baseTitleColor, colorFraction))
        (findCachedView(ViewIds.toolbar) as Toolbar?)?.background?.mutate()?.alpha = backgroundAlpha
        ((findCachedView(ViewIds.toolbar) as Toolbar?)?.navigationIcon as? LayerDrawable)?.findDrawableByLayerId(R.id.background)?.alpha = 255 - backgroundAlpha
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with removal on detach so a detached toolbar stops receiving offset callbacks.
        appBar.addOnOffsetChangedListener(offsetListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        appBar.removeOnOffsetChangedListener(offsetListener)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Recomputes after every layout, so the styling matches the app bar's current offset even
        // before any scroll.
        applyOffset()
    }

    /**
     * Hides the header image, then makes the parent app bar wrap its content.
     */
    fun resetAppBarHeight() {
        (findCachedView(ViewIds.headerImage) as ImageView).visibility = View.GONE
        (parent as? AppBarLayout)?.run {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning the params requests a new layout; changing the height field alone would
            // not be applied.
            layoutParams = layoutParams
        }
    }

    companion object {
        /**
         * [expanded] is updated whenever the expand fraction changes, on layout and on app bar offset changes.
         * @return True when the toolbar was last seen fully expanded.
         */
        fun isToolbarExpanded(toolbar: WubCollapsingToolbar): Boolean = toolbar.expanded

        /**
         * Ignores the app bar and offset passed in; applyOffset reads the current offset from the
         * behavior instead.
         */
        private fun onOffsetChanged(toolbar: WubCollapsingToolbar, appBarLayout: AppBarLayout, verticalOffset: Int) {
            toolbar.applyOffset()
        }
    }

    //region view cache

    fun findCachedView(id: Int): View? {
        // A miss is not stored, so an id that is not found is searched for again on every call.
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }

    //endregion
}
