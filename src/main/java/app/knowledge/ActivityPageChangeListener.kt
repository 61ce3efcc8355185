package app.knowledge

import android.app.Activity
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SimplePageChangeListener

/**
 * Rebuilds the activity's options menu when another knowledge tab is selected, since the menu
 * (e.g. the article language) depends on the selected tab.
 */
class ActivityPageChangeListener(private val activity: Activity) : SimplePageChangeListener() {

    override fun onPageSelected(position: Int) {
        // Makes the activity build its options menu again for the newly selected tab.
        activity.invalidateOptionsMenu()
    }
}
