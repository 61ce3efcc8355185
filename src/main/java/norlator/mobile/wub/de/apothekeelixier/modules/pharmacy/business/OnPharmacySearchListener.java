/*
 * Callbacks that start a pharmacy search by GPS location, zip code, name or key code, plus notices
 * that the search has completed or stopped.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business;

import android.location.Location;

public interface OnPharmacySearchListener {
    void searchByGps(Location userLocation);

    void searchByZipCode(String zipCode);

    void searchByName(String pharmacyName);

    void searchByKeyCode(String keyCode);

    void onSearchComplete();

    void onStop();
}
