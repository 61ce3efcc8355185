/*
 * Holds one enabled flag that maps to the JSON key "enabled" and defaults to false.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class EnabledEntity(
    @Json(name = "enabled")
    val enabled: Boolean = false
) : Parcelable
