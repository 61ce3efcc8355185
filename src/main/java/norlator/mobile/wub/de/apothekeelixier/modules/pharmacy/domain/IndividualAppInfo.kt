/*
 * Holds a non-null app id under the JSON key "appId", with a generated Moshi adapter and
 * Parcelable support.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class IndividualAppInfo(
    val appId: String
): Parcelable
