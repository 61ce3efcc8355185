/*
 * Abstracts location access: it can give a current fix or the last known fix, either of which may
 * be empty, and it reports whether location is enabled.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.locationManager;

import android.location.Location;

import io.reactivex.Maybe;

public interface LocationManager {
    Maybe<Location> getCurrentLocation();

    Maybe<Location> getLastKnowLocation();

    boolean isLocationEnabled();
}
