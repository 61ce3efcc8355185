/*
 * Wraps a remote IBinder under the IDeviceOrientationListener descriptor and declares no calls of
 * its own.
 */
package location;

import android.os.IBinder;

import com.google.android.gms.location.zzr;

public final class DeviceOrientationListenerProxy extends com.google.android.gms.internal.location.zza implements zzr {
    DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
