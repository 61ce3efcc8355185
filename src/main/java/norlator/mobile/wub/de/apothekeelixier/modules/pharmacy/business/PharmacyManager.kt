/*
 * Declares the pharmacy operations that callers depend on: loading a DalreZo, finding emergency
 * pharmacies for a date, reading and storing the PharmacySetup, and refreshing Texts.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.Texts
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySetup
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy

import io.reactivex.Single

import java.util.Calendar

interface PharmacyManager {
    /**
     * Answers synchronously and may be null, while the getPharmacy overloads deliver their result
     * through a Single.
     */
    fun getCachedPharmacy(): DalreZo?
    fun getPharmacy(): Single<DalreZo>
    fun getPharmacy(customerCode: String): Single<DalreZo>
    /**
     * Searches by coordinates here and by free text in the overload below; both take the date to
     * search for.
     */
    fun getEmergencyPharmacies(latitude: Double, longitude: Double, date: Calendar): Single<List<EmergencyPharmacy>>
    fun getEmergencyPharmacies(searchText: String, date: Calendar): Single<List<EmergencyPharmacy>>
    fun getPharmacySetup(): PharmacySetup
    fun setPharmacySetup(pharmacySetup: PharmacySetup)
    fun refreshAppTexts(): Single<Texts>
}
