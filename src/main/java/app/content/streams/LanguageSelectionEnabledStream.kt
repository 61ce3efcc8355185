/*
 * Reports whether language selection is enabled, by mapping the pharmacy from observePharmacy to
 * its languageSelection.enabled flag in the app configuration.
 */
package app.content.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject
import app.streams.GetCurrentPharmacyUseCase

class LanguageSelectionEnabledStream @Inject constructor(
        private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase
) : IoMainSingle0<Boolean> {

    override fun unscheduledStream(): Single<Boolean> {
        return getCurrentPharmacyUseCase.observePharmacy().map {
            it.appConfig.languageSelection.enabled
        }
    }
}
