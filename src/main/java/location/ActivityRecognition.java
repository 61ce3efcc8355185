/*
 * Registers the activity recognition API with Google Play services: CLIENT_BUILDER makes the zzaz
 * client that a GoogleApiClient stores under CLIENT_KEY, and API ties the two together under the
 * name ActivityRecognition.API. ActivityRecognitionOperation subclasses run calls bound to that
 * API on a given GoogleApiClient.
 */
package location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.ActivityRecognitionApi;

public class ActivityRecognition {
    /**
     * The key's identity matters, so this same object is both given to API and used for client
     * lookups.
     */
    private static final Api.ClientKey<zzaz> CLIENT_KEY = new Api.ClientKey();
    private static final Api.AbstractClientBuilder<zzaz, Object> CLIENT_BUILDER = new ActivityRecognitionClientBuilder();
    public static final Api<Api.ApiOptions.NoOptions> API = new Api("ActivityRecognition.API", CLIENT_BUILDER, CLIENT_KEY);
    @Deprecated
    public static final ActivityRecognitionApi ActivityRecognitionApi = new zze();

    /**
     * Base for asynchronous calls on this API; the constructor binds each call to API and to the
     * given client.
     */
    public abstract static class ActivityRecognitionOperation<R extends Result> extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<R, zzaz> {
        public ActivityRecognitionOperation(GoogleApiClient googleApiClient) {
            super(ActivityRecognition.API, googleApiClient);
        }
    }
}
