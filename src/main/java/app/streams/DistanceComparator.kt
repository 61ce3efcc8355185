/*
 * Orders emergency pharmacies by ascending location distance, so the nearest come first.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy

class DistanceComparator : Comparator<EmergencyPharmacy> {
    override fun compare(p1: EmergencyPharmacy, p2: EmergencyPharmacy) =
        compareValues(p1.location.distance, p2.location.distance)
}
