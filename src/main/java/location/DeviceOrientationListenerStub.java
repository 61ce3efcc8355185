/*
 * Receiving side of the IDeviceOrientationListener binder interface. asInterface returns a
 * same-process implementation when the binder has one and otherwise wraps the binder in
 * DeviceOrientationListenerProxy.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.location.zzr;

public class DeviceOrientationListenerStub extends zzb implements zzr {
    protected DeviceOrientationListenerStub() {
        super(null);
    }

    /**
     * A null binder yields null.
     */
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
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // No transaction code is handled, so any incoming call ends in NoSuchMethodError.
        throw new NoSuchMethodError();
    }
}
