/*
 * Pairs an enabled flag with a nullable app id, Parcelable for Android bundles and intents.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class IndividualApp(
    val enabled: Boolean,
    val appId: String?
) : Parcelable
