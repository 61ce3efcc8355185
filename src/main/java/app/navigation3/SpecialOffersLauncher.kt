package app.navigation3

import androidx.appcompat.app.AppCompatActivity
import app.norveto.SpecialOffersFragment
import app.fragment.transition.SlideUpAnimations
import app.fragment.transition.TransformingFragmentReplacer
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig
import javax.inject.Inject

/**
 * Dispatches user event to open special offers
 */
class SpecialOffersLauncher @Inject constructor(
	private val mainActivity: AppCompatActivity,
) {

	/**
	 * Check whether offers should be enabled and decides whether [SpecialOffersFragment]
	 * should be opened.
	 * @param appConfig actual app settings.
	 */
	fun openSpecialOffers(appConfig: PharmacyAppConfig): Boolean {

		// When offers are disabled it returns false and leaves the fragment manager untouched. It
		// returns true only after the fragment has been shown.
		if (!appConfig.specialOffers.enabled) {
			return false
		}

		val supportFragmentManager = mainActivity.supportFragmentManager
		// A new fragment instance is created on each call.
		val fragment = SpecialOffersFragment.createInstance()
		TransformingFragmentReplacer(
			supportFragmentManager,
			fragment,
		).show(
			animations = SlideUpAnimations,
		)

		return true
	}
}
