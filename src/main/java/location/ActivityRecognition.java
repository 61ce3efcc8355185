package location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.internal.location.h0_2;
import com.google.android.gms.internal.location.v_2;
import com.google.android.gms.location.ActivityRecognitionApi;

public class ActivityRecognition {
    private static final Api.d_2<v_2> CLIENT_KEY = new Api.d_2();
    private static final Api.a_2<v_2, Object> CLIENT_BUILDER = new ActivityRecognitionClientBuilder();
    public static final Api<Object> API = new Api("ActivityRecognition.API", CLIENT_BUILDER, CLIENT_KEY);
    @Deprecated
    public static final ActivityRecognitionApi ActivityRecognitionApi = new h0_2();

    public abstract static class ActivityRecognitionOperation<R extends Result> extends com.google.android.gms.common.api.internal.b_2<R, v_2> {
        public ActivityRecognitionOperation(GoogleApiClient googleApiClient) {
            super(ActivityRecognition.API, googleApiClient);
        }
    }
}
