/*
 * Creates the zzaz client for LocationServices.API each time a GoogleApiClient connects, tagging
 * it "locationServices". Unlike the activity recognition builder, it passes clientSettings along
 * with the context, looper and callbacks.
 */
package location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzaz;

import com.google.android.gms.common.internal.ClientSettings;

final class LocationServicesClientBuilder extends Api.AbstractClientBuilder {
    LocationServicesClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new zzaz(context, looper, connectionCallbacks, onConnectionFailedListener, "locationServices", clientSettings);
    }
}
