// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (SwipeRevealLayout library, not served by the registry).
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

/**
 * Row that reveals its first child (the actions) when its second child (the content) is dragged aside.
 * The actions sit on the side given by their layout_gravity (right/end unless left/start is set).
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var opened = false
    private var lockDrag = false

    /** Told by [ViewBinderHelper] when the row settles open (true) or closed (false). */
    internal var onStateChanged: ((SwipeRevealLayout, Boolean) -> Unit)? = null

    private val secondaryView: View? get() = if (childCount >= 2) getChildAt(0) else null
    private val mainView: View? get() = if (childCount >= 2) getChildAt(1) else null

    /**
     * The side comes only from the actions' layout_gravity and defaults to the right; the library
     * instead takes it from the row's dragEdge attribute, whose default is the left edge.
     */
    private val revealsOnLeft: Boolean
        get() {
            val gravity = (secondaryView?.layoutParams as? LayoutParams)?.gravity ?: return false
            if (gravity == -1) return false
            val absolute = Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this))
            return absolute and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.LEFT
        }

    private val revealWidth: Int get() = secondaryView?.width ?: 0

    private fun closedLeft(): Int = paddingLeft + ((mainView?.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)

    private fun openedLeft(): Int = if (revealsOnLeft) closedLeft() + revealWidth else closedLeft() - revealWidth

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1f, DragCallback())

    private inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean = !lockDrag && child === mainView

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val closed = closedLeft()
            return if (revealsOnLeft) left.coerceIn(closed, closed + revealWidth) else left.coerceIn(closed - revealWidth, closed)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun getViewHorizontalDragRange(child: View): Int = revealWidth

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val towardsOpen = if (revealsOnLeft) xvel else -xvel
            val shown = Math.abs(releasedChild.left - closedLeft())
            val open = when {
                towardsOpen > dragHelper.minVelocity -> true
                towardsOpen < -dragHelper.minVelocity -> false
                else -> shown > revealWidth / 2
            }
            dragHelper.settleCapturedViewAt(if (open) openedLeft() else closedLeft(), releasedChild.top)
            ViewCompat.postInvalidateOnAnimation(this@SwipeRevealLayout)
        }

        override fun onViewDragStateChanged(state: Int) {
            if (state == ViewDragHelper.STATE_IDLE) {
                val main = mainView ?: return
                updateState(main.left != closedLeft())
            }
        }
    }

    private fun updateState(nowOpen: Boolean) {
        if (opened != nowOpen) {
            opened = nowOpen
            onStateChanged?.invoke(this, nowOpen)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val main = mainView ?: return
        if (opened) main.offsetLeftAndRight(openedLeft() - main.left)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        if (lockDrag) super.onInterceptTouchEvent(ev) else dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (lockDrag) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this)
    }

    /** Slides the content aside so that the actions are shown. */
    fun open(animation: Boolean) = moveTo(true, animation)

    /** Slides the content back over the actions. */
    fun close(animation: Boolean) = moveTo(false, animation)

    private fun moveTo(open: Boolean, animation: Boolean) {
        val main = mainView
        if (main == null) {
            updateState(open)
            return
        }
        val target = if (open) openedLeft() else closedLeft()
        if (animation && isLaidOut) {
            if (dragHelper.smoothSlideViewTo(main, target, main.top)) {
                ViewCompat.postInvalidateOnAnimation(this)
            } else {
                updateState(open)
            }
        } else {
            dragHelper.abort()
            main.offsetLeftAndRight(target - main.left)
            updateState(open)
        }
    }

    /** While locked the row can not be dragged open or closed by the user. */
    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }
}
