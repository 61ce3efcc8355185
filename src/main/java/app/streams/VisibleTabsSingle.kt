/*
 * Builds the list of settings sections to show for the current pharmacy. Each enum section is kept
 * unless its visibility rule rejects it, and the result keeps the enum's declaration order.
 */
package app.streams

import app.settings.SettingsSection
import di.services.IsAppUniversalUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import io.reactivex.Single
import javax.inject.Inject

/**
 * [IoMainSingle0] which provides a list of visible settings sections
 */
class VisibleTabsSingle @Inject constructor(
        private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase,
        private val isAppUniversalUseCase: IsAppUniversalUseCase,
        private val developerOptionsAreAvailableUseCase: AlwaysFalseProvider,
) : IoMainSingle0<List<SettingsSection>> {

    override fun unscheduledStream(): Single<List<SettingsSection>> =
            getCurrentPharmacyUseCase.observePharmacy()
                    .map { pharmacy ->
                    val isPharmacyConfigEnabled = pharmacy.appConfig.tracking.enabled

                    val availableSections = SettingsSection.values().filter { sec ->
                        when (sec) {
                            // The pharmacy section is shown only when the universal-app check
                            // returns true.
                            SettingsSection.YOUR_PHARMACY -> isAppUniversalUseCase()
                            // The developer section depends on the injected provider's answer;
                            // every other section is always visible.
                            SettingsSection.DEVELOPER -> developerOptionsAreAvailableUseCase()
                            else -> true
                        }
                    }
                    availableSections
                }
}
