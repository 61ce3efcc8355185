/*
 * Turns the pharmacy from GetCurrentPharmacyUseCase.observePharmacy into contact options, which
 * are Available only when callback or email contact is enabled in its app config.
 */
package app.streams

import app.contact.PharmacyContactOptions
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

class DalreZoSingle @Inject constructor(private val getDalreZoUseCase: GetCurrentPharmacyUseCase)
    : IoMainSingle0<PharmacyContactOptions> {
    override fun unscheduledStream(): Single<PharmacyContactOptions> {
        return getDalreZoUseCase.observePharmacy()
                .map {
                    val hasContact = it.appConfig.callback.enabled || it.appConfig.email.enabled
                    // When both channels are disabled the result is Unavailable and carries no
                    // pharmacy.
                    if (!hasContact)
                        PharmacyContactOptions.Unavailable
                    else
                        PharmacyContactOptions.Available(it)
                }
    }
}
