/*
 * Decides whether tracking may be offered at all. Both the universal-app flag and the tracking
 * switch in the pharmacy's app config must be true.
 */
package app.tracking

import di.services.IsAppUniversalUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import io.reactivex.Single
import javax.inject.Inject

class TrackingAllowedUseCase @Inject constructor(
    private val isAppUniversalUseCase: IsAppUniversalUseCase,
    private val pharmacyManager: PharmacyManager
) {
    fun execute(): Single<Boolean> {
        // The universal check runs only after the pharmacy emits, and a failed pharmacy lookup
        // fails the whole Single.
        return pharmacyManager.getPharmacy()
            .map { isAppUniversalUseCase.isUniversal() && it.appConfig.tracking.enabled }
    }
}
