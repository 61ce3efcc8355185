/*
 * A LinearLayout whose first child stays visible as a header while its second child is shown or
 * hidden each time the layout is clicked. Each change of expaded refreshes the view: it starts a
 * delayed transition on the root view when animations are on, sets the content visibility, turns
 * an optional icon, found by an id from XML attributes, and calls expandListener. onFinishInflate
 * binds the children and applies the starting state.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.transition.TransitionManager
import de.wortundbildverlag.mobil.torvania.R

@SuppressLint("CustomViewStyleable")
class ExpandableItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Every assignment, even of the same value, re-runs refreshContent, which reads contentView,
     * so this must not be set before onFinishInflate has run.
     */
    var expaded = false
        set(value) {
            field = value
            refreshContent()
        }
    interface OnExpandStateChanged {
        fun expandStateChanged(isExpaded: Boolean)
    }

    @IdRes
    var stateIconId = View.NO_ID
    var showAnimations = true

    lateinit var headerView: View
    lateinit var contentView: View
    var iconView : ImageView? = null

    var attached = false

    var expandListener: OnExpandStateChanged? = null

    init {
        setOnClickListener {
            expaded = !expaded
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.ExpandableItem, defStyleAttr, 0).let {
            stateIconId = it.getResourceId(0, View.NO_ID)
            showAnimations = it.getBoolean(1, true)
            it.recycle()
        }
    }

    private fun updateIconRotation() {
        val targetRotationAngle = if (expaded) 180f else 0f
        // A detached view can't run an animation, so the angle is set directly.
        if (attached && showAnimations) {
            iconView?.animate()?.rotation(targetRotationAngle)?.start()
        } else {
            iconView?.rotation = targetRotationAngle
        }
    }

    private fun refreshContent() {
        if (showAnimations) {
            TransitionManager.beginDelayedTransition(rootView as ViewGroup)
        }

        contentView.visibility = if (expaded) VISIBLE else GONE

        updateIconRotation()
        expandListener?.expandStateChanged(expaded)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Child order is fixed: index 0 is the header and index 1 is the part that collapses.
        headerView = getChildAt(0)
        contentView = getChildAt(1)
        iconView = findViewById(stateIconId)
        refreshContent()
    }
}
