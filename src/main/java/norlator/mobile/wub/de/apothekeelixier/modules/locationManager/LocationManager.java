package norlator.mobile.wub.de.apothekeelixier.modules.locationManager;

import android.location.Location;

import io.reactivex.d_2;

public interface LocationManager {
    d_2<Location> getCurrentLocation();

    d_2<Location> getLastKnowLocation();

    boolean isLocationEnabled();
}
