/*
 * Models a pharmacy's app status as a closed set of parcelable cases, so it can be passed in
 * Android bundles and matched exhaustively.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacysearch.domain

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

sealed class PharmacyAppState : Parcelable {
    @Parcelize
    data class NoSubscription(val customerNumber: String) : PharmacyAppState()
    @Parcelize
    data class NoStandAloneApp(val customerNumber: String) : PharmacyAppState()
    @Parcelize
    data class StandaloneAppAvailable(val appId: String, val customerNumber: String) : PharmacyAppState()
}
