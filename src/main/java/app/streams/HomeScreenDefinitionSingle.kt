/*
 * Builds the filtered home screen layout by loading the home screen definition and then pairing it
 * with the current pharmacy's app config. The layout loader's Maybe is flat-mapped to the pharmacy
 * stream. The app config is taken from the pharmacy and combined with the layout, the tablet-based
 * widget visibility rules, the universal-app check and the device type. The nested mappers read
 * the outer instance's private fields, so each takes that instance as a constructor argument.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business.WidgetVisibilityRules
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.HomeScreenLayout
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo

import homescreen.FilteredHomeScreenLayout as HomeScreenLayoutInterface2
import di.services.IsAppUniversalUseCase

import io.reactivex.Single
import io.reactivex.SingleSource

import javax.inject.Inject

class HomeScreenDefinitionSingle @Inject constructor(private val loadHomeScreenDefinitionUseCase: HomeScreenLayoutMaybe,
                                                     private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase,
                                                     private val isAppUniversalUseCase:IsAppUniversalUseCase,
                                                     private val deviceType: DeviceType) : IoMainSingle0<HomeScreenLayoutInterface2> {

    private class HomeScreenStateMapper(private val definition: HomeScreenDefinitionSingle,
                                        private val layout: HomeScreenLayout) : ((PharmacyAppConfig) -> HomeScreenLayoutInterface2) {
        override fun invoke(appConfig: PharmacyAppConfig): HomeScreenLayoutInterface2 {
            // The tablet flag and the universal check are read each time an app config arrives,
            // not when the mapper is built.
            val isTablet = definition.deviceType.isTablet
            val visibilityRules = WidgetVisibilityRules(appConfig, isTablet)

            return HomeScreenLayoutInterface2(layout,
                                                appConfig,
                                                visibilityRules,
                                                definition.isAppUniversalUseCase.isUniversal(),
                                                definition.deviceType)
        }
    }

    private class HomeScreenLayoutMapper(private val definition: HomeScreenDefinitionSingle)
        : ((HomeScreenLayout) -> SingleSource<out HomeScreenLayoutInterface2>) {
        override fun invoke(layout: HomeScreenLayout): SingleSource<out HomeScreenLayoutInterface2>  {
            // The pharmacy is requested only after a layout has been loaded, so the two lookups
            // run one after the other.
            return definition.getCurrentPharmacyUseCase.observePharmacy()
                    .map (AppConfigSelector)
                    .map(HomeScreenStateMapper(definition, layout))
        }
    }

    private object AppConfigSelector : ((DalreZo) -> PharmacyAppConfig) {
        override fun invoke(p1: DalreZo): PharmacyAppConfig {
            return p1.appConfig
        }
    }

    override fun unscheduledStream() : Single<HomeScreenLayoutInterface2> {
        // In RxJava 2, flatMapSingle on an empty Maybe signals NoSuchElementException. If no
        // definition is loaded, this Single therefore ends in an error instead of completing
        // empty.
        return loadHomeScreenDefinitionUseCase.unscheduledStream().flatMapSingle (HomeScreenLayoutMapper(this))
    }
}
