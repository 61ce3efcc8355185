package location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.v_2;

import common.ClientSettings;

final class LocationServicesClientBuilder extends Api.a_2 {
    LocationServicesClientBuilder() {
    }

    @Override
    public final Api.Client c(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new v_2(context, looper, connectionCallbacks, onConnectionFailedListener, "locationServices", clientSettings);
    }
}
