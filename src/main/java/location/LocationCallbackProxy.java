package location;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.location.g0_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzu;

public final class LocationCallbackProxy extends com.google.android.gms.internal.location.a_2 implements zzu {
    LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        Parcel parcel = this.a();
        g0_2.c(parcel, locationAvailability);
        this.d(2, parcel);
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Parcel parcel = this.a();
        g0_2.c(parcel, locationResult);
        this.d(1, parcel);
    }
}
