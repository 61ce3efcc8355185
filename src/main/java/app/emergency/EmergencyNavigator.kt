/*
 * Routes emergency-pharmacy navigation requests to the right fragment. handleNavigation first
 * checks the pharmacy config, logs a tracking event, then picks a dialog by navigation kind and
 * device type. Both dialog helpers open an EmergencyPharmacyFragment through
 * TransformingFragmentReplacer with the device's slide animation. The emergency dialog is skipped
 * when such a fragment already exists, while the results dialog is always shown under a fixed tag.
 */
package app.emergency

import android.location.Location
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import pelmelin.EmergencyPharmacyFragment
import app.fragment.transition.SlideLeftAnimations
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer
import app.fragment.transition.TransitionAnimations
import app.homescreen2.HomeScreenFragment
import app.tracking.TrackingManager
import app.ui.helpers.collectFragmentsRecursive as findFragment
import app.ui.helpers.hasFragmentInstanceOf as hasFragment
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

class EmergencyNavigator @Inject constructor(
        private val activity: FragmentActivity,
        private val deviceType: DeviceType,
        private val trackingManager: TrackingManager
) {

    /**
     * Read from the activity on each access rather than stored.
     */
    private val fragmentManager: FragmentManager get() = activity.supportFragmentManager
    /**
     * Chosen on each access: tablets slide up, all other devices slide left.
     */
    private val layout: TransitionAnimations get() = if (deviceType.isTablet) SlideUpAnimations else SlideLeftAnimations

    fun handleNavigation(appNavigation: AppNavigation, config: PharmacyAppConfig, location: Location? = null): Boolean {
        // Comparing with true treats a null flag as disabled; false tells the caller nothing was
        // handled.
        if (config.emergencyPharmacySearch.enabled != true) return false
        // Logged before the branch, so even navigation values that fall into the empty else branch
        // are tracked and return true.
        trackingManager.logNotdienste()
        when (appNavigation) {
            // Takes the first HomeScreenFragment the filter matches and passes on its pharmacy; if
            // none is found, nothing is shown.
            AppNavigation.EMERGENCY_WIDGET -> activity.supportFragmentManager
                    .findFragment(EmergencyFragmentFilter)
                    .firstOrNull()
                    ?.let { showEmergencyDialog((it as HomeScreenFragment).emergencyPharmacy) }
            // Tablets open the emergency dialog without a preset pharmacy, while phones go
            // straight to results without a location.
            AppNavigation.EMERGENCY -> when {
                deviceType.isTablet -> showEmergencyDialog(null)
                else -> showResultsDialog(null)
            }
            AppNavigation.EMERGENCY_RESULTS -> showResultsDialog(location)
            else -> {
            }
        }
        return true
    }

    /**
     * Matches only HomeScreenFragment, which the cast above relies on.
     */
    private object EmergencyFragmentFilter : (Fragment) -> Boolean {
        override fun invoke(fragment: Fragment) = fragment is HomeScreenFragment
    }

    private fun showEmergencyDialog(emergencyPharmacy: EmergencyPharmacy?) {
        // Prevents stacking a second emergency fragment on top of an existing one.
        if (!fragmentManager.hasFragment(EmergencyPharmacyFragment::class)) {
            TransformingFragmentReplacer(
                    fragmentManager = fragmentManager,
                    fragment = EmergencyPharmacyFragment.newInstance(emergencyPharmacy = emergencyPharmacy)
            )
                    .show(layout)
        }
    }

    private fun showResultsDialog(location: Location?) {
        // Unlike the emergency dialog, this has no existing-fragment check and passes a tag built
        // from the results navigation value and the fragment class.
        TransformingFragmentReplacer(
                fragmentManager = fragmentManager,
                fragment = EmergencyPharmacyFragment.newInstance(location = location),
                tag = "${AppNavigation.EMERGENCY_RESULTS} in ${EmergencyPharmacyFragment::class.java}"
        )
                .show(layout)
    }
}
