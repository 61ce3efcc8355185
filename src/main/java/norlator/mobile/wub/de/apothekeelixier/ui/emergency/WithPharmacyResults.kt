/*
 * Defines a read-only list of emergency pharmacies that implementing types must expose.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.emergency

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy

interface WithPharmacyResults {
    val pharmacies: List<EmergencyPharmacy>
}
