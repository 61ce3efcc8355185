package norlator.mobile.wub.de.apothekeelixier.ui.commons

import android.view.View

/**
 *  Holds information on the visibility state of a [View]
 *
 *  @property visible - state if a contained [View] should be visible
 *  @property hiddenVisibility - the opposite [View] state (defaults to [View.GONE])
 */
class VisibilityConfig {
    var visible = true
    /**
     * Used only when visible is false; an empty config shows the view.
     */
    var hiddenVisibility = View.GONE
}
