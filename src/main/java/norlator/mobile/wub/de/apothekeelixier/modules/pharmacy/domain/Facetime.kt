/*
 * Pairs an enabled flag with a nullable contact string, Parcelable for Android bundles and
 * intents.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class Facetime(
    val enabled: Boolean,
    val contact: String?
) : Parcelable
