/*
 * Geocodes a zip code to a Location. The Geocoder lookup runs inside Single.fromCallable, and its
 * address list goes to AddressToLocation, which fails when nothing matched.
 */
package app.pharmacy.injection

import android.location.Geocoder
import android.location.Location

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle

import io.reactivex.Single

import javax.inject.Inject

class ZipCodeGeocoder @Inject constructor(private val geocoder: Geocoder) : IoMainSingle<Location, String> {
    override fun unscheduledStream(zipCode: String): Single<Location> {
        return Single.fromCallable { geocodeZipCode(zipCode) }
            .flatMap(AddressToLocation(zipCode, this))

    }

    /**
     * Asks for at most one result; inside fromCallable an exception from the geocoder becomes an
     * error of the Single.
     */
    private fun geocodeZipCode(zipCode: String) = geocoder.getFromLocationName(zipCode, 1)
}
