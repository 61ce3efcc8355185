/*
 * Reports, when subscribed, whether the pharmacy setup is not yet initialized, reading it lazily
 * through fromCallable; StartScreenQueue treats true as a first start.
 */
package app.factory.viewmodel

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import io.reactivex.Single
import javax.inject.Inject

class FirstStartSingle @Inject constructor(
    private val pharmacyManager: PharmacyManager
) : IoMainSingle0<Boolean> {

    override fun unscheduledStream(): Single<Boolean> {
        return Single.fromCallable { pharmacyManager.getPharmacySetup().isInitialized().not() }
    }
}
