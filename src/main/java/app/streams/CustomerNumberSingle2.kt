/*
 * Maps the pharmacy that observePharmacy delivers to its customerNumber and returns that as the
 * unscheduled stream.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import javax.inject.Inject

class CustomerNumberSingle2 @Inject constructor(
    private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase
) : IoMainSingle0<String> {
    override fun unscheduledStream() =
        getCurrentPharmacyUseCase.observePharmacy().map{it.customerNumber}
}
