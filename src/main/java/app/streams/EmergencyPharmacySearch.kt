/*
 * Finds emergency pharmacies for a date by current position, zip code or city name. Each result
 * then gets its distance to the user filled in, and the list is sorted nearest first. Blank text
 * selects the coordinate search. Five-character text is geocoded to a location and reuses that
 * same search. Any other text goes to the city-name search.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.emergency.EmergencyPharmacy
import app.pharmacy.injection.EmergencyPharmacySearch as CityNamePharmacySearch
import app.pharmacy.injection.EmergencyPharmacyByCoordinates
import app.pharmacy.injection.ZipCodeGeocoder
import pelmelin.EmergencySearchInput
import io.reactivex.Single
import javax.inject.Inject

class EmergencyPharmacySearch @Inject constructor(
    private val findEmergencyPharmacyUseCase: EmergencyPharmacyByCoordinates,
    private val searchByZipCodeUseCase: ZipCodeGeocoder,
    private val searchByCityNameUseCase: CityNamePharmacySearch,
    private val calculateUserDistancesToPharmaciesUseCase: NearbyEmergencyPharmacies
) : IoMainSingle<List<EmergencyPharmacy>, EmergencySearchInput> {
    override fun unscheduledStream(input: EmergencySearchInput): Single<List<EmergencyPharmacy>> {
        val searchResults =
            if (input.searchText.isBlank()) {
                searchByCurrentLocation(input)
            } else {
                searchByText(input.searchText, input)
            }
        // Distances are computed before sorting because DistanceComparator reads
        // location.distance.
        return searchResults
            .flatMap(calculateUserDistancesToPharmaciesUseCase::unscheduledStream)
            .map { it.sortedWith(DistanceComparator()) }
    }

    private fun searchByCurrentLocation(input: EmergencySearchInput): Single<List<EmergencyPharmacy>> =
        input.location!!.run {
            findEmergencyPharmacyUseCase.unscheduledStream(
                latitude,
                longitude,
                input.date
            )
        }

    // A five-character search text is treated as a zip code
    private fun searchByText(searchText: String, input: EmergencySearchInput) =
        if (searchText.length == 5) {
            searchByZipCodeUseCase
                .unscheduledStream(searchText)
                .flatMap { searchByCurrentLocation(input.copy(location = it)) }
        } else {
            searchByCityNameUseCase.unscheduledStream(searchText, input.date)
        }
}
