/*
 * Parcelable drug measurements, each defaulting to zero, where zero or less counts as missing.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class DrugDimensions(
    var diameter: Long = 0,
    var width: Long = 0,
    var height: Long = 0,
    var length: Long = 0,
    var weight: Long = 0
) : Parcelable {
    companion object {
        val NO_DIMENSIONS: DrugDimensions = DrugDimensions()
    }

    /**
     * False for NO_DIMENSIONS; one positive field is enough to make it true.
     */
    val hasAnyDimensions: Boolean
        get() = diameter > 0 || width > 0 || height > 0 || length > 0 || weight > 0
}
