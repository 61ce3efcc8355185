package norlator.mobile.wub.de.apothekeelixier.ui.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * The sliding pane of the tablet navigation drawer: an [androidx.slidingpanelayout.widget.SlidingPaneLayout]
 * whose pane is opened and closed with [openPanel] and [closePanel].
 */
class SlidingPaneLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : androidx.slidingpanelayout.widget.SlidingPaneLayout(context, attrs, defStyle) {

    /**
     * Lets callers name the listener type through this class.
     */
    interface PanelSlideListener : androidx.slidingpanelayout.widget.SlidingPaneLayout.PanelSlideListener

    fun openPanel(): Boolean = openPane()

    fun closePanel(): Boolean = closePane()
}
