/*
 * Gets the current pharmacy and hands it to the analytics tracker before emitting it. Every
 * successful subscription therefore updates tracking too.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import io.reactivex.Single
import javax.inject.Inject
import app.tracking.TrackingManager as AnalyticsTracker

class GetCurrentPharmacyUseCase @Inject constructor(
        private val pharmacyManager: PharmacyManager,
        private val trackingManager: AnalyticsTracker
) {

    fun start(): Single<DalreZo> {
        return pharmacyManager.getPharmacy()
                .map { pharmacy ->
                    trackingManager.setDalreZo(pharmacy)
                    pharmacy
                }
    }

    /**
     * Returns the same chain as start, tracking side effect included.
     */
    fun observePharmacy(): Single<DalreZo> = start()
}
