package app.pager

import app.tracking.TrackingManager
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SimplePageChangeListener
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment
import javax.inject.Inject

class PageTrackingListener @Inject constructor(
    private val trackingManager: TrackingManager
) : SimplePageChangeListener() {

    override fun onPageSelected(position: Int) {
        when (DrugsFragment.Page.fromPosition(position)) {
            DrugsFragment.Page.REMINDERS -> {
                trackingManager.logReminders()
            }
            else -> {}
        }
    }
}
