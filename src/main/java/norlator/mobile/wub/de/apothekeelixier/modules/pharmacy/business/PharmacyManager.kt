package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.Texts
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySetup
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy

import io.reactivex.Single as h_2

import java.util.Calendar

interface PharmacyManager {
    fun getCachedPharmacy(): DalreZo?
    fun getPharmacy(): h_2<DalreZo>
    fun getPharmacy(customerCode: String): h_2<DalreZo>
    fun getEmergencyPharmacies(latitude: Double, longitude: Double, date: Calendar): h_2<List<EmergencyPharmacy>>
    fun getEmergencyPharmacies(searchText: String, date: Calendar): h_2<List<EmergencyPharmacy>>
    fun getPharmacySetup(): PharmacySetup
    fun setPharmacySetup(pharmacySetup: PharmacySetup)
    fun refreshAppTexts(): h_2<Texts>
}
