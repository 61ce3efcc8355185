/*
 * Looks up a DalreZo by customer code by handing straight to PharmacyManager.getPharmacy, whose
 * Single is returned unchanged with its value and errors.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import io.reactivex.Single
import javax.inject.Inject

class DalreZoStream @Inject constructor(
    private val pharmacyManager: PharmacyManager
) : IoMainSingle<DalreZo, String> {

    override fun unscheduledStream(customerCode: String): Single<DalreZo> =
        pharmacyManager.getPharmacy(customerCode)
}
