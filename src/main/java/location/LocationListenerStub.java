package location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.g0_2;
import com.google.android.gms.internal.location.w_2;
import com.google.android.gms.location.zzx;

public abstract class LocationListenerStub extends w_2 implements zzx {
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
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Parcelable.Creator<Location> creator = Location.CREATOR;
        Location location = g0_2.a(data, creator);
        this.onLocationChanged(location);
        return true;
    }
}
