/*
 * Sends ILocationCallback events across a binder: each method puts its argument into a parcel
 * after the interface token and makes a one-way call, so the sender does not wait for the
 * receiver. Code 1 carries a LocationResult and code 2 a LocationAvailability, matching the
 * dispatch in LocationCallbackStub.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzu;

public final class LocationCallbackProxy extends com.google.android.gms.internal.location.zza implements zzu {
    LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) throws android.os.RemoteException {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        zzc.zza(parcel, locationAvailability);
        this.transactOneway(2, parcel);
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) throws android.os.RemoteException {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        zzc.zza(parcel, locationResult);
        this.transactOneway(1, parcel);
    }
}
