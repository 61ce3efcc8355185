package app.location

import android.location.Location
import com.patloew.rxlocation.RxLocation
import com.patloew.rxlocation.RxLocationUpdate
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe

fun RxLocation.firstLocation(): Maybe<Location> {
    return Flowable.create(RxLocationUpdate(this), BackpressureStrategy.BUFFER).firstElement()
}
