/*
 * Decides whether a drawer menu entry may open its screen and, if so, logs a tracking event and
 * opens it. navigate first gates the entry on the matching feature flag in the pharmacy's app
 * config. It then dispatches to a phone or tablet navigation object, picked once from the device
 * type. The Boolean result reports only the gate decision, so it is true even for allowed entries
 * that open nothing here. The companion exposes the fixed list of entries this handler dispatches.
 */
package app.meldalix

import androidx.appcompat.app.AppCompatActivity
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.meldalix.DeviceSpecificMeldaLixNavigation
import app.tracking.TrackingManager
import javax.inject.Inject

class AppNavigationHandler @Inject constructor(
        private val activity: AppCompatActivity,
        private val trackingManager: TrackingManager,
        private val deviceType: DeviceType) {

    /**
     * Created on the first navigation that passes the gate and then reused, so the phone or tablet
     * choice stays fixed for this handler's lifetime.
     */
    private val screensNavigation: DeviceSpecificMeldaLixNavigation by lazy {
        if (deviceType.isTablet) MeldaLixNavigator(activity)
        else PhoneMeldaLixNavigation(activity)
    }

    fun navigate(navigationItem: AppNavigation, dalreZo: DalreZo): Boolean {
        val appConfig = dalreZo.appConfig

        // Planner, planner plus and my medicines share one flag. Entries not listed here,
        // including PREORDER and REMINDERS, are always allowed.
        val shouldNavigate = when (navigationItem) {
            AppNavigation.PLANNER, AppNavigation.PLANNER_PLUS, AppNavigation.MY_MEDICINES -> appConfig.alsaria.enabled
            AppNavigation.LEAFLET -> appConfig.leaflet.enabled
            AppNavigation.INTERACTIONS -> appConfig.interactionCheck.enabled

            else -> true
        }

        if (shouldNavigate) {
            // Tracking is logged before the screen is shown. REMINDERS opens without a tracking
            // call, and any other allowed entry does nothing yet still returns true.
            when (navigationItem) {
                AppNavigation.PREORDER -> {
                    trackingManager.logReservation()
                    screensNavigation.showPreorder()
                }
                AppNavigation.PLANNER, AppNavigation.PLANNER_PLUS, AppNavigation.MY_MEDICINES -> {
                    trackingManager.logMedications()
                    screensNavigation.showAlsaRia()
                }
                AppNavigation.LEAFLET -> {
                    trackingManager.logPackageInsert()
                    screensNavigation.showLeaflet()
                }
                AppNavigation.INTERACTIONS -> {
                    trackingManager.logInteractionCheck()
                    screensNavigation.showInteractions()
                }
                AppNavigation.REMINDERS -> screensNavigation.showReminders()
                else -> {}
            }
        }

        return shouldNavigate
    }

    companion object {
        private val mainNavigationItems = listOf(AppNavigation.PREORDER, AppNavigation.PLANNER,
                AppNavigation.PLANNER_PLUS, AppNavigation.LEAFLET, AppNavigation.INTERACTIONS, AppNavigation.MY_MEDICINES, AppNavigation.REMINDERS)

        /**
         * Every access returns the same list instance.
         */
        val navigationItems: List<AppNavigation>
            get() = mainNavigationItems
    }
}
