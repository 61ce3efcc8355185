/*
 * Receiving end of ILocationListener. asInterface returns a local zzx when the binder has one and
 * a LocationListenerProxy otherwise. dispatchTransaction maps code 1 to onLocationChanged with a
 * Location rebuilt from the parcel.
 */
package location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzc;
import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.location.zzx;

public abstract class LocationListenerStub extends zzb implements zzx {
    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    public static zzx asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (iInterface instanceof zzx) {
            return (zzx)iInterface;
        }
        return new LocationListenerProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        // Only code 1 is understood; for example, code 2 returns false and never calls
        // onLocationChanged. Code 1 writes nothing to reply and returns true.
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Location> creator = Location.CREATOR;
        Location location = zzc.zza(data, creator);
        this.onLocationChanged(location);
        return true;
    }
}
