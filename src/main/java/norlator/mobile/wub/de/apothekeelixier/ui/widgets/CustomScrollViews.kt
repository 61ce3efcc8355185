/*
 * Both views remember the last offset passed to setOffset. They scroll to it right away and again
 * after every layout pass in which their bounds changed. A scroll made before layout can be
 * clamped, because the content is not measured yet.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import norlator.mobile.wub.de.apothekeelixier.ui.base.OffsetView

/**
 * [HorizontalScrollView] that starts scrolled to the offset given with [setOffset].
 */
class CustomHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs), OffsetView {

    private var offset = 0

    override fun setOffset(offset: Int) {
        this.offset = offset
        scrollTo(offset, 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // changed is false when the bounds stay the same, so a later scroll by the user is not
        // undone.
        if (changed) scrollTo(offset, 0)
    }
}

/**
 * [ScrollView] that starts scrolled to the offset given with [setOffset].
 */
class CustomVerticalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs), OffsetView {

    private var offset = 0

    override fun setOffset(offset: Int) {
        this.offset = offset
        scrollTo(0, offset)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // As in the horizontal view, only layouts that change the bounds reapply the offset.
        if (changed) scrollTo(0, offset)
    }
}
