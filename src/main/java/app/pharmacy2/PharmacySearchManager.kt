/*
 * Builds pharmacy searches and location loads on top of the remote services, attaching the
 * cooperation reference keys from CooperationThemeRepository to every request except key-code
 * searches. search picks one of four private query methods by the input's subtype, and each one
 * maps the returned entity into a PharmacySearchResponse. The keys are read from the repository
 * each time a request is built, so a change to them applies from the next call on.
 */
package app.pharmacy2

import app.cooperation.CooperationThemeRepository
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearchResponse
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacySearchResponseEntity
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.endpoints.PharmacySearchService
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.PharmacyLocationsResponse
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacylocations.PharmacyLocationsService
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchInput
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchInput.ByGPS
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchInput.ByKeyCode
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchInput.ByName
import norlator.mobile.wub.de.apothekeelixier.ui.pharmacysearch.PharmacySearchInput.ByZipCode
import io.reactivex.Single
import javax.inject.Inject

@ApplicationScope
class PharmacySearchManager @Inject constructor(
    private val pharmacySearchService: PharmacySearchService,
    private val pharmacyLocationsService: PharmacyLocationsService,
    private val cooperationManager: CooperationThemeRepository
) {

    /**
     * The reference keys are read when this method is called, not when the Single is subscribed,
     * so a Single that is kept and subscribed later still uses the keys it was built with.
     */
    fun loadLocations(): Single<PharmacyLocationsResponse> =
        pharmacyLocationsService.getPharmaciesLocations(referenceKeys = getCooperationCodes())

    /**
     * The when is an expression with no else branch, so the compiler requires these four cases to
     * cover every PharmacySearchInput subtype; a new subtype will not compile until it is handled
     * here.
     */
    fun search(searchInput: PharmacySearchInput): Single<PharmacySearchResponse> =
        when (searchInput) {
            is ByGPS -> searchByLocation(
                latitude = searchInput.latitudeLongitude.latitude,
                longitude = searchInput.latitudeLongitude.longitude,
                radius = searchInput.radius
            )
            is ByKeyCode -> searchByKeyCode(code = searchInput.code)
            is ByZipCode -> searchByPostalCode(postalCode = searchInput.zipCode)
            is ByName -> searchByName(pharmacyName = searchInput.name)
        }

    private fun searchByName(pharmacyName: String): Single<PharmacySearchResponse> =
        pharmacySearchService.getPharmaciesByName(
            name = pharmacyName,
            referenceKeys = getCooperationCodes()
        ).map(ByNameResponseMapper)

    private fun getCooperationCodes(): List<String> = cooperationManager.getReferenceKeys()

    /**
     * Unlike the other three searches, a key code lookup sends no cooperation reference keys.
     */
    private fun searchByKeyCode(code: String): Single<PharmacySearchResponse> =
        pharmacySearchService.getPharmaciesByCode(
            code = code
        ).map(ByKeyCodeResponseMapper)

    private fun searchByLocation(latitude: Double, longitude: Double, radius: Int): Single<PharmacySearchResponse> =
        pharmacySearchService.getPharmaciesByLocation(
            latitude = latitude,
            longitude = longitude,
            radius = radius,
            referenceKeys = getCooperationCodes()
        ).map(ByGpsResponseMapper)

    private fun searchByPostalCode(postalCode: String): Single<PharmacySearchResponse> =
        pharmacySearchService.getPharmaciesByPostalCode(
            postalCode = postalCode,
            referenceKeys = getCooperationCodes()
        ).map(ByPostalCodeResponseMapper)

    /**
     * All four mappers wrap the entity in PharmacySearchResponse the same way, so changing one
     * search's mapping only means editing that search's own object.
     */
    private object ByKeyCodeResponseMapper : (PharmacySearchResponseEntity) -> PharmacySearchResponse {
        override fun invoke(entity: PharmacySearchResponseEntity): PharmacySearchResponse =
            PharmacySearchResponse(entity)
    }

    private object ByGpsResponseMapper : (PharmacySearchResponseEntity) -> PharmacySearchResponse {
        override fun invoke(entity: PharmacySearchResponseEntity): PharmacySearchResponse =
            PharmacySearchResponse(entity)
    }

    private object ByPostalCodeResponseMapper : (PharmacySearchResponseEntity) -> PharmacySearchResponse {
        override fun invoke(entity: PharmacySearchResponseEntity): PharmacySearchResponse =
            PharmacySearchResponse(entity)
    }

    private object ByNameResponseMapper : (PharmacySearchResponseEntity) -> PharmacySearchResponse {
        override fun invoke(entity: PharmacySearchResponseEntity): PharmacySearchResponse =
            PharmacySearchResponse(entity)
    }

    companion object
}
