package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.g0_2;
import com.google.android.gms.internal.location.w_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzu;

public abstract class LocationCallbackStub extends w_2 implements zzu {
    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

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
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
        Parcelable.Creator<LocationResult> creator;
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            Parcelable.Creator<LocationAvailability> creator2 = LocationAvailability.CREATOR;
            LocationAvailability locationAvailability = g0_2.a(data, creator2);
            this.onLocationAvailability(locationAvailability);
        } else {
            creator = LocationResult.CREATOR;
            LocationResult locationResult = g0_2.a(data, creator);
            this.onLocationResult(locationResult);
        }
        return true;
    }
}
