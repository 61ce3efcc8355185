/*
 * Shows text that collapses to its first three lines with an ellipsis, and expands on click when
 * the full text spans more than two lines. A hidden source TextView holds the full text, and its
 * layout decides the line count. A second TextView shows either the clipped or the full text, and
 * the icon shows the state; views are found by ids from XML attributes. After inflation, onMeasure
 * clips the text and caps the height to fit the current mode. Whether the text can expand is
 * cached in expandState and cleared on every new text.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setPaddings
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGone
import kotlin.math.max
import kotlin.math.min

class ExpandableTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                     defStyle: Int = 0, defStyleRes: Int = 0)
    : FrameLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * Each toggle runs updateText with a transition, so expanding and collapsing animate.
     */
    private var expanded: Boolean = false
        set(value) {
            field = value
            updateText(true)
        }
    private var attached: Boolean = false

    private val actualTextView: TextView?
        get() = findViewById(actualTextViewId)

    private val displayedText: TextView?
        get() = findViewById(displayedTextViewId)

    private val iconView: ImageView?
        get() = findViewById(iconViewId)

    @IdRes
    private var iconViewId: Int = -1
    @IdRes
    private var actualTextViewId: Int = -1
    @IdRes
    private var displayedTextViewId: Int = -1

    /**
     * These values pad displayTextWrapper, not this layout, and are dropped once the text turns
     * out not to be expandable.
     */
    private var paddingLeft = 0
    private var paddingTop = 0
    private var paddingRight = 0
    private var paddingBottom = 0

    private var expandState = OverlapState.NOT_CALCULATED

    /**
     * Cuts the full text after its third line, or after its last line if there are fewer, and
     * replaces the final three characters with an ellipsis. For example, a third line ending at
     * offset 120 gives 117 characters plus "...". The result is null until the source view has a
     * layout.
     */
    private val clippedText: CharSequence?
        get() {
            val lineCount = actualTextView?.layout?.lineCount ?: 1
            val lastDisplayedLineEnd = actualTextView?.layout?.getLineEnd(min(2, lineCount-1))
            val wholeText = actualTextView?.text

            return if(wholeText != null && lastDisplayedLineEnd != null) {
                wholeText.subSequence(0, max(lastDisplayedLineEnd-3,0)).toString() + "..."
            } else {
                null
            }
        }

    private val displayedTextValue: CharSequence?
        get() =
            if(!expanded && shouldBeExpandable) {
                clippedText
            } else {
                actualTextView?.text
            }

    var text: CharSequence?
        get() = displayedText?.text
        set(value) {
            actualTextView?.text = value
            recalculate()
        }

    /**
     * Reading this has side effects: with no cached state, once a layout with lines exists it
     * caches fromBoolean(lineCount > 2) and reports whether that is ENABLED. Otherwise it reports
     * true without caching.
     */
    private val shouldBeExpandable: Boolean
        get() = when(expandState){
            OverlapState.NOT_CALCULATED -> actualTextView?.layout?.lineCount?.let { lineCount ->
                if(lineCount > 0) {
                    setCachedShouldBeExpandable(OverlapState.fromBoolean(lineCount>2))
                    expandState == OverlapState.ENABLED
                } else {
                    true
                }
            } ?: true
            OverlapState.ENABLED -> true
            OverlapState.DISABLED -> false
        }

    private val transition: Transition
        get() = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(ChangeBounds())
            addTransition(Fade(Fade.IN))
            // Takes the duration of an animation on the icon if there is one, else keeps the set's
            // default.
            duration = iconView?.animation?.duration ?: duration
        }

    init {
        View.inflate(context, R.layout.view_expandable_text_layout, this)
        context.theme.obtainStyledAttributes(attrs, R.styleable.ExpandableTextLayout, defStyle, defStyleRes).apply {
            iconViewId = getResourceId(2, -1)
            actualTextViewId = getResourceId(0, -1)
            displayedTextViewId = getResourceId(1, -1)

            paddingLeft = getDimensionPixelSize(5, 0)
            paddingTop = getDimensionPixelSize(6, 0)
            paddingRight = getDimensionPixelSize(4, 0)
            paddingBottom = getDimensionPixelSize(3, 0)

            recycle()
        }

        applyPadding()
        setOnClickListener { if(shouldBeExpandable) expanded = !expanded }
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
        // The not-null assertions need the attributes to name existing views. The moves must come
        // before recalculate so the wrappers hold the shown text and the icon.
        reparentView(displayedText!!, displayTextWrapper)
        reparentView(iconView!!, textWithIconWrapper)
        recalculate()
    }

    private fun applyPadding() {
        displayTextWrapper.setPaddings(paddingLeft, paddingTop ,paddingRight, paddingBottom)
    }

    private fun resetPadding() {
        updateIcon()
        displayTextWrapper.setPaddings(0, 0, 0, 0)
    }

    private fun reparentView(view: View, newParent: ViewGroup) {
        this.removeView(view)
        newParent.addView(view)
    }

    /**
     * Measures three times. The first pass gives the source text a layout to clip from. The second
     * follows any change to the shown text. The third caps the height at the measured height of
     * the view that matches the current mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // determine if displayed text has to be clipped; and do so if exceeding the specified size
        val clippedText = displayedTextValue
        // Assigning only when the text differs avoids a fresh layout request on every pass.
        displayedText?.run { if(clippedText != text) { text = clippedText } }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredView: View? = when {
            shouldBeExpandable && !expanded -> displayTextWrapper // Collapsed mode
            shouldBeExpandable -> textWithIconWrapper // Expanded mode
            else -> displayedText // no expansion - displayedText is the actual text
        }

        measuredView?.let {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(it.measuredHeight, MeasureSpec.AT_MOST))
        }
    }

    private fun updateIcon() {
        iconView?.let { icon ->
            if(ViewCompat.isLaidOut(icon) && !icon.isLayoutRequested) {
                iconView?.setVisibleOrGone(shouldBeExpandable)
            } else {
                icon.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        iconView?.setVisibleOrGone(shouldBeExpandable)
                    }

                })
            }
        }

        val targetRotationAngle = if (expanded) 180f else 0f
        if (attached) {
            iconView?.animate()?.rotation(targetRotationAngle)?.start()
        } else {
            iconView?.rotation = targetRotationAngle
        }
    }

    private fun recalculate() {
        // A new text may wrap differently, so the cached decision and any padding removed because
        // of it are reset.
        if(expandState != OverlapState.NOT_CALCULATED) { // This state was calculated on a previous text state
            setCachedShouldBeExpandable(OverlapState.NOT_CALCULATED)
            applyPadding()
        }

        updateText(false)
    }

    private fun updateText(withAnimations: Boolean){
        if(withAnimations) {
            TransitionManager.beginDelayedTransition(rootView as ViewGroup, this.transition)
        }
        displayedText?.text = displayedTextValue

        // Both layouts are requested so that onMeasure clips again against the new text.
        displayTextWrapper.requestLayout()
        this.requestLayout()

        updateIcon()
    }

    private fun setCachedShouldBeExpandable(value: OverlapState) {
        expandState = value
        // Text that can't expand loses the wrapper padding and gets its icon refreshed.
        if(value == OverlapState.DISABLED){
            resetPadding()
        }
    }

    companion object
}

/**
 * Resolved by id in the receiver's hierarchy on each access.
 */
private val View.displayTextWrapper get() = findViewById<FrameLayout>(R.id.displayTextWrapper)
private val View.textWithIconWrapper get() = findViewById<FrameLayout>(R.id.textWithIconWrapper)
