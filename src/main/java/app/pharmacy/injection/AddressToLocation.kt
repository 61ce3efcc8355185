/*
 * Turns a geocoder's address list into a Location. An empty list fails with
 * LocationNotFoundException carrying the zip code; otherwise a Location is built from the first
 * address's latitude and longitude.
 */
package app.pharmacy.injection

import android.location.Address
import android.location.Location

import app.pharmacy2.LocationNotFoundException

import io.reactivex.Single

/**
 * Being a plain function type lets an instance be passed straight to Single.flatMap.
 */
internal typealias LocationSelector = (List<Address>) -> Single<Location>

internal class AddressToLocation(
    private val zipCode: String,
    private val zipCodeGeocoder: ZipCodeGeocoder
) : LocationSelector {
    override fun invoke(addresses: List<Address>): Single<Location> {
        // Emptiness is reported as an error Single rather than thrown, so it reaches the
        // subscriber's error path.
        return if (addresses.isEmpty()) Single.error(LocationNotFoundException(zipCode))
        else Single.fromCallable { firstLocation(zipCodeGeocoder, addresses) }
    }

    private fun firstLocation(zipCodeGeocoder: ZipCodeGeocoder, addresses: List<Address>): Location {
        val address = addresses.first()
        val location = android.location.Location("")
        location.latitude = address.latitude
        location.longitude = address.longitude

        return location
    }

}
