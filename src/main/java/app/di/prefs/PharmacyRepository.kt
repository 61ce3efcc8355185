/*
 * Gives one entry point for the stored pharmacy and its setup. Each call goes to DalreZoIo or
 * PharmacySetupIo, and the only added work is the log line in clear.
 */
package app.di.prefs

import android.annotation.SuppressLint
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySetup
import javax.inject.Inject
import app.torvania.support.Logger

@ApplicationScope
class PharmacyRepository @Inject constructor(
	private val pharmacySetupIo: PharmacySetupIo,
	private val dalreZoIO: DalreZoIo
) {

	companion object

	@SuppressLint("ApplySharedPref")
	fun clear() {
		// Logs first, then each delegate wipes its injected preferences in this order.
		Logger.warn("Cleared PharmacyRepository")
		dalreZoIO.clear()
		pharmacySetupIo.clear()
	}

	fun hasPharmacy(): Boolean =
		dalreZoIO.hasPharmacy()

	fun getPharmacy(): DalreZo? =
		dalreZoIO.getPharmacy()

	fun getSetup(): PharmacySetup =
		pharmacySetupIo.getSetup()

	fun savePharmacy(pharmacy: DalreZo) =
		dalreZoIO.savePharmacy(pharmacy)

	fun saveSetup(setup: PharmacySetup) =
		pharmacySetupIo.saveSetup(setup)

}
