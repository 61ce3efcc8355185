/*
 * Exposes the current device location by returning LocationService's unscheduled stream unchanged,
 * adding no scheduling of its own.
 */
package app.pharmacy.injection

import android.location.Location

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0

import io.reactivex.Single

import javax.inject.Inject

class CurrentLocationSource @Inject constructor(
    private val locationUseCase: app.streams.LocationService
) : IoMainSingle0<Location> {
    override fun unscheduledStream(): Single<Location> = locationUseCase.unscheduledStream()
}
