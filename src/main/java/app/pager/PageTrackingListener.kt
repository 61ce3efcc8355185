/*
 * Page-change listener that sends a reminders tracking event when the selected page index maps to
 * the reminders tab of the drugs screen.
 */
package app.pager

import app.tracking.TrackingManager
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SimplePageChangeListener
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment
import javax.inject.Inject

class PageTrackingListener @Inject constructor(
    private val trackingManager: TrackingManager
) : SimplePageChangeListener() {

    override fun onPageSelected(position: Int) {
        // The position is turned into a tab through fromIndex, and every tab other than reminders
        // falls to the empty branch and logs nothing.
        when (DrugsFragment.DrugsTab.fromIndex(position)) {
            DrugsFragment.DrugsTab.REMINDERS -> {
                trackingManager.logReminders()
            }
            else -> {}
        }
    }
}
