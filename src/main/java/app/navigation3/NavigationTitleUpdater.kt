/*
 * Sets the activity title for a navigation. It uses the parent navigation's title when a parent
 * exists and either the device is a tablet or the navigation is one of eight sub-sections.
 */
package app.navigation3

import androidx.appcompat.app.AppCompatActivity
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

class NavigationTitleUpdater @Inject constructor(
    private val activity: AppCompatActivity,
    private val deviceType: DeviceType
) {
    private val navigations = arrayOf(
        AppNavigation.NEWS,
        AppNavigation.MAGAZINES,
        AppNavigation.ARTICLES,
        AppNavigation.LIBRARY_MAGAZINES,
        AppNavigation.KNOWLEDGE_LABO,
        AppNavigation.KNOWLEDGE_HERBS,
        AppNavigation.KNOWLEDGE_GLOSSARY,
        AppNavigation.KNOWLEDGE_ADVISER
    )

    fun updateTitle(navigation: AppNavigation) {
        val to = navigation.parentNavigation
        // On a phone, for example, KNOWLEDGE_HERBS with a parent shows the parent's title. A
        // navigation outside the array shows its own, and one without a parent always does.
        if (to != null && (deviceType.isTablet || navigations.contains(navigation))) {
            activity.setTitle(to.id)
        } else {
            activity.setTitle(navigation.id)
        }
    }
}
