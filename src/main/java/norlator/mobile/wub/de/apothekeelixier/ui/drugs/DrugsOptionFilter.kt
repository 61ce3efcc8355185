/*
 * Decides which drug tabs are shown by filtering all DrugsTab constants with a predicate chosen
 * from the device type and checked against the pharmacy app config. The result keeps enum
 * declaration order, and PREORDER passes on both predicates, so the list is never empty.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment.DrugsTab

internal class DrugsOptionFilter(
        private val deviceType: DeviceType,
        private val pharmacyConfig: PharmacyAppConfig) {

    fun getAvailableOptions(): List<DrugsTab> {
        return DrugsTab.values().filter(getOptionPredicate())
    }

    fun getOptionPredicate(): (DrugsTab) -> Boolean = when {
        deviceType.isTablet -> TabletOptionPredicate(pharmacyConfig)
        else -> PhoneOptionPredicate(pharmacyConfig)
    }

    /**
     * Phones show at most PLANNER and PREORDER; with alsaria disabled a phone gets just
     * [PREORDER].
     */
    private class PhoneOptionPredicate(private val config: PharmacyAppConfig) : (DrugsTab) -> Boolean {
        override fun invoke(option: DrugsTab): Boolean {
            return when (option) {
                DrugsTab.PLANNER -> config.alsaria.enabled
                DrugsTab.PREORDER -> true
                else -> false
            }
        }
    }

    /**
     * Tablets may show all five tabs, each but PREORDER gated by its own config flag.
     */
    private class TabletOptionPredicate(private val config: PharmacyAppConfig) : (DrugsTab) -> Boolean {
        override fun invoke(option: DrugsTab): Boolean {
            return when (option) {
                DrugsTab.PLANNER -> config.alsaria.enabled
                DrugsTab.REMINDERS -> config.alsaria.isReminderEnabled()
                DrugsTab.LEAFLET -> config.leaflet.enabled
                DrugsTab.INTERACTIONS -> config.interactionCheck.enabled
                DrugsTab.PREORDER -> true
                else -> false
            }
        }
    }
}
