package location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.internal.location.d0_2;
import com.google.android.gms.internal.location.f_2;
import com.google.android.gms.internal.location.r0_2;
import com.google.android.gms.internal.location.v_2;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.GeofencingApi;
import com.google.android.gms.location.SettingsApi;

import common.Preconditions;

public class LocationServices {
    private static final Api.d_2<v_2> CLIENT_KEY = new Api.d_2();
    private static final Api.a_2<v_2, Object> CLIENT_BUILDER = new LocationServicesClientBuilder();
    public static final Api<Object> API = new Api("LocationServices.API", CLIENT_BUILDER, CLIENT_KEY);
    @Deprecated
    public static final FusedLocationProviderApi FusedLocationApi = new r0_2();
    @Deprecated
    public static final GeofencingApi GeofencingApi = new f_2();
    @Deprecated
    public static final SettingsApi SettingsApi = new d0_2();

    public static v_2 getClient(GoogleApiClient googleApiClient) {
        Preconditions.checkArgument(googleApiClient != null, "GoogleApiClient parameter is required.");
        v_2 locationClient = googleApiClient.g(CLIENT_KEY);
        Preconditions.checkState(locationClient != null, "GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.");
        return locationClient;
    }

    public abstract static class LocationServicesOperation<R extends Result> extends com.google.android.gms.common.api.internal.b_2<R, v_2> {
        public LocationServicesOperation(GoogleApiClient googleApiClient) {
            super(LocationServices.API, googleApiClient);
        }
    }
}
