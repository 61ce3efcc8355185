/*
 * Turns a PharmacySearch's coordinates into a LatLng, with latitude passed first.
 */
@file:JvmName("PharmacySearchModelKt")

package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import com.google.android.gms.maps.model.LatLng

val PharmacySearch.latLng: LatLng
    get() = LatLng(latitude, longitude)
