/*
 * Routes each drawer navigation request to a tab of the drugs screen. Every call builds a new
 * DrugsTabNavigator over the activity's support fragment manager and opens one DrugsFragment tab,
 * so no navigator is kept between calls.
 */
package app.meldalix

import androidx.appcompat.app.AppCompatActivity
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsTabNavigator
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.meldalix.DeviceSpecificMeldaLixNavigation

/**
 * Holds only the activity, whose supportFragmentManager is read again on every call.
 */
class MeldaLixNavigator(
    private val activity: AppCompatActivity
) : DeviceSpecificMeldaLixNavigation {

    override fun showInteractions() {
        DrugsTabNavigator(activity.supportFragmentManager).openTab(DrugsFragment.DrugsTab.INTERACTIONS)
    }

    override fun showLeaflet() {
        DrugsTabNavigator(activity.supportFragmentManager).openTab(DrugsFragment.DrugsTab.LEAFLET)
    }

    /**
     * The AlsaRia entry opens the PLANNER tab.
     */
    override fun showAlsaRia() {
        DrugsTabNavigator(activity.supportFragmentManager).openTab(DrugsFragment.DrugsTab.PLANNER)
    }

    override fun showPreorder() {
        DrugsTabNavigator(activity.supportFragmentManager).openTab(DrugsFragment.DrugsTab.PREORDER)
    }

    override fun showReminders() {
        DrugsTabNavigator(activity.supportFragmentManager).openTab(DrugsFragment.DrugsTab.REMINDERS)
    }
}
