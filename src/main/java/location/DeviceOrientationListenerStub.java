package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.location.w_2;
import com.google.android.gms.location.zzr;

public class DeviceOrientationListenerStub extends w_2 implements zzr {
    protected DeviceOrientationListenerStub() {
        super(null);
    }

    public static zzr asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        if (iInterface instanceof zzr) {
            return (zzr)iInterface;
        }
        return new DeviceOrientationListenerProxy(iBinder);
    }

    @Override
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}
