/*
 * Wraps WebView so that, once interaction is disabled, it reports no scrolling ability and
 * consumes no touch events; until then every override defers to WebView.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.viewbuilders

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class NoInteractionWebView : WebView {
    /**
     * Flag to disable interaction with the web view
     */
    var disabledInteraction = false

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attributeSet: AttributeSet) : super(ctx, attributeSet)
    constructor(ctx: Context, attributeSet: AttributeSet, defStyle: Int) : super(ctx, attributeSet, defStyle)

    /**
     * Disable all interaction with this view
     */
    fun disableInteraction() {
        // There is no reverse method, but disabledInteraction is public, so setting it to false
        // re-enables touch and scrolling.
        disabledInteraction = true
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return !disabledInteraction && super.canScrollHorizontally(direction)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return !disabledInteraction && super.canScrollVertically(direction)
    }

    /**
     * Returning false whenever disabled means the view neither intercepts nor handles touches, so
     * the events go back up to the parent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !disabledInteraction && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return !disabledInteraction && super.onTouchEvent(event)
    }
}
