/*
 * Sends location changes across a binder to a listener on the other side: each call writes the
 * interface token and the location into a parcel and passes it to transactOneway.
 */
package location

import android.location.Location
import android.os.IBinder
import com.google.android.gms.internal.location.zza
import com.google.android.gms.internal.location.zzc
import com.google.android.gms.location.zzx

/** Client side of the ILocationListener binder interface, the counterpart of [LocationListenerStub]. */
class LocationListenerProxy internal constructor(iBinder: IBinder) :
    zza(iBinder, "com.google.android.gms.location.ILocationListener"), zzx {

    override fun onLocationChanged(location: Location) {
        val parcel = obtainAndWriteInterfaceToken()
        zzc.zza(parcel, location)
        transactOneway(1, parcel)
    }
}
