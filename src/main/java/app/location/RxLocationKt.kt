/*
 * Adds a one-shot location read to RxLocation.
 */
package app.location

import android.location.Location
import com.patloew.rxlocation.RxLocation
import com.google.android.gms.location.LocationRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe

fun RxLocation.firstLocation(): Maybe<Location> {
    // Requests a single update, and firstElement turns the stream into a Maybe that emits that
    // location or completes empty if none arrives.
    return location().updates(LocationRequest.create().setNumUpdates(1), BackpressureStrategy.BUFFER).firstElement()
}
