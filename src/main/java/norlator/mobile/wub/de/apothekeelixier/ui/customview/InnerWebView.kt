/*
 * A web view that, on each touch, asks its ancestors not to intercept while its content can still
 * scroll up or down, and then lets WebView handle the event.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class InnerWebView : WebView {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attributeSet: AttributeSet) : super(ctx, attributeSet)
    constructor(ctx: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        ctx, attributeSet, defStyleAttr
    )

    /**
     * Direction arguments for canScrollVertically: negative checks upward and positive checks
     * downward.
     */
    private val upDirection = -1
    private val downDirection = 1

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        requestDisallowInterceptTouchEvent(
            canScrollVertically(upDirection) || canScrollVertically(downDirection)
        )
        return super.onTouchEvent(ev)
    }
}
