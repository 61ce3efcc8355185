/*
 * Opens the service catalog when the config enables it. It replaces the current fragment through
 * the activity's support fragment manager with slide-up animations, logs a services event, and
 * returns whether it navigated.
 */
package app.navigation3

import androidx.appcompat.app.AppCompatActivity
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer
import app.tracking.TrackingManager as AnalyticsTracker
import ixtano.IxtaNoContainerFragment
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig
import javax.inject.Inject

class ServiceCatalogLauncher @Inject constructor(
		private val activity: AppCompatActivity,
		private val trackingManager: AnalyticsTracker
) {

	private val fragmentManager get() = activity.supportFragmentManager

	fun showServiceCatalog(config: PharmacyAppConfig): Boolean {
		// When the catalog is disabled, nothing is shown and nothing is tracked.
		if (!config.serviceCatalogItems.enabled)
			return false

		TransformingFragmentReplacer(fragmentManager, IxtaNoContainerFragment.newInstance())
			.show(SlideUpAnimations)

		trackingManager.logServices()
		return true
	}

}
