/*
 * Defines LocationServices.API and the ways callers reach it. CLIENT_BUILDER creates the zzaz
 * client that a GoogleApiClient keeps under CLIENT_KEY, getClient fetches that client back, and
 * LocationServicesOperation binds asynchronous calls to API. The deprecated static fields expose
 * fused location, geofencing and settings entry points as single shared instances.
 */
package location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.internal.location.zzbk;
import com.google.android.gms.internal.location.zzaf;
import com.google.android.gms.internal.location.zzq;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.GeofencingApi;
import com.google.android.gms.location.SettingsApi;

import com.google.android.gms.common.internal.Preconditions;

public class LocationServices {
    /**
     * getClient looks up the client with this same key object, so it must be the one given to API.
     */
    private static final Api.ClientKey<zzaz> CLIENT_KEY = new Api.ClientKey();
    private static final Api.AbstractClientBuilder<zzaz, Object> CLIENT_BUILDER = new LocationServicesClientBuilder();
    public static final Api<Api.ApiOptions.NoOptions> API = new Api("LocationServices.API", CLIENT_BUILDER, CLIENT_KEY);
    @Deprecated
    public static final FusedLocationProviderApi FusedLocationApi = new zzq();
    @Deprecated
    public static final GeofencingApi GeofencingApi = new zzaf();
    @Deprecated
    public static final SettingsApi SettingsApi = new zzbk();

    /**
     * Throws if googleApiClient is null, and throws again when that client has no entry for
     * CLIENT_KEY, which is the case when LocationServices.API was not added to it; otherwise it
     * returns the stored client.
     */
    public static zzaz getClient(GoogleApiClient googleApiClient) {
        Preconditions.checkArgument(googleApiClient != null, "GoogleApiClient parameter is required.");
        zzaz locationClient = googleApiClient.getClient(CLIENT_KEY);
        Preconditions.checkState(locationClient != null, "GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.");
        return locationClient;
    }

    public abstract static class LocationServicesOperation<R extends Result> extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<R, zzaz> {
        public LocationServicesOperation(GoogleApiClient googleApiClient) {
            super(LocationServices.API, googleApiClient);
        }
    }
}
