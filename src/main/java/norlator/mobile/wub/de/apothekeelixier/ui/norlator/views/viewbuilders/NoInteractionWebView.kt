/*
 * Extends WebView so that one flag can switch off its scrolling and its touch handling. Once
 * disableInteraction sets the flag, every scroll query and touch callback answers false. Touches
 * then pass unhandled to the parent views.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.viewbuilders

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class NoInteractionWebView : WebView {

    /**
     * Starts false; its public setter can also clear it again.
     */
    var disabledInteraction = false

    constructor(ctx: Context) : super(ctx) {}

    constructor(ctx: Context, attributeSet: AttributeSet) : super(ctx, attributeSet) {}

    constructor(ctx: Context, attributeSet: AttributeSet, defStyle: Int) : super(ctx, attributeSet, defStyle) {}

    /**
     * While disabled, parents that ask whether it can scroll get false in both directions.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return !disabledInteraction && super.canScrollHorizontally(direction)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return !disabledInteraction && super.canScrollVertically(direction)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return !disabledInteraction && super.onInterceptTouchEvent(ev)
    }

    /**
     * Returning false leaves the event unconsumed, so the parent view receives it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return !disabledInteraction && super.onTouchEvent(event)
    }

    fun disableInteraction() {
        disabledInteraction = true
    }
}
