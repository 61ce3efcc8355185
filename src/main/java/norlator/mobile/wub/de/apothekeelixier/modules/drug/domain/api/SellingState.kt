/*
 * Parcelable selling state with a title and a numeric id; @Keep stops code shrinking from removing
 * or renaming the class.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SellingState(
    val title: String? = null,
    val id: Int? = null,
) : Parcelable {
    /**
     * Id values that callers can compare against the id field.
     */
    companion object {
        const val PHARMACY_ONLY = 2
        const val PRESCRIPTION_ONLY = 3
        const val NARCOTIC = 4
    }
}
