package norlator.mobile.wub.de.apothekeelixier.ui.commons

import android.view.View

/**
 * Holds information on the "invisibility" state of a [View]
 *
 * constructed from within [configureInvisible]
 *
 * @property invisible - state if a contained [View] should be invisible
 * @property otherVisibility - the [View] state used when it is not invisible (defaults to [View.GONE])
 */
class InvisibilityConfig {
    var invisible = false
    /**
     * Applied only when invisible is false; configureInvisible then uses this value instead of
     * View.INVISIBLE.
     */
    var otherVisibility = View.GONE
}
