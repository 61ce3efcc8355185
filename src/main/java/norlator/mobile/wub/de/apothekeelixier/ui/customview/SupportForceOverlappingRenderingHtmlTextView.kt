/*
 * Lets an HTML text view opt out of overlapping rendering, first from a style attribute read
 * during construction and later through the interface setter, which overwrites that value at any
 * time.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import org.sufficientlysecure.htmltextview.HtmlTextView
import de.wortundbildverlag.mobil.torvania.R.styleable as AttributeIds

/**
 * An [HtmlTextView] whose overlapping rendering can be switched off through a style attribute
 * or through [supportForceHasOverlappingRendering].
 */
class SupportForceOverlappingRenderingHtmlTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        HtmlTextView(context, attrs, defStyleAttr), SupportForceOverlappingRendering {

    private var overlappingRenderingEnabled = true

    init {
        context.theme.obtainStyledAttributes(attrs, AttributeIds.SupportForceOverlappingRendering, defStyleAttr, 0).apply {
            // Index 0 is the first attribute of the styleable; when it is absent the flag stays
            // true, leaving the decision to the parent class.
            overlappingRenderingEnabled = getBoolean(0, true)
            recycle()
        }
    }

    /**
     * Can only narrow the parent's answer: a false flag forces false, while true defers to
     * HtmlTextView.
     */
    override fun hasOverlappingRendering() = overlappingRenderingEnabled && super.hasOverlappingRendering()

    override fun supportForceHasOverlappingRendering(value: Boolean) {
        overlappingRenderingEnabled = value
    }

    //region private members

    private val viewCache = mutableMapOf<Int, View>()

    //endregion
}
