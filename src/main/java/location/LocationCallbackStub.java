/*
 * Receiving end of ILocationCallback. asInterface picks a local implementation or a
 * LocationCallbackProxy for a remote binder, and dispatchTransaction turns incoming codes into
 * calls on the subclass's onLocationResult and onLocationAvailability handlers.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzu;

public abstract class LocationCallbackStub extends zzb implements zzu {
    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    /**
     * A null binder gives null, and a binder whose local interface is already a zzu is returned as
     * it is, so in-process calls avoid a proxy.
     */
    public static zzu asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        if (iInterface instanceof zzu) {
            return (zzu)iInterface;
        }
        return new LocationCallbackProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        Parcelable.Creator<LocationResult> creator;
        // Code 1 rebuilds a LocationResult and code 2 a LocationAvailability from data with the
        // class's CREATOR. Any other code returns false without touching data, and both handled
        // codes return true without writing to reply.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            Parcelable.Creator<LocationAvailability> creator2 = LocationAvailability.CREATOR;
            LocationAvailability locationAvailability = zzc.zza(data, creator2);
            this.onLocationAvailability(locationAvailability);
        } else {
            creator = LocationResult.CREATOR;
            LocationResult locationResult = zzc.zza(data, creator);
            this.onLocationResult(locationResult);
        }
        return true;
    }
}
