/*
 * Holds an app id parsed from JSON, where an explicit null stays null and an absent key takes the
 * default.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IndividualAppInfoEntity(
        val appId: String? = ""
) : Parcelable
