/*
 * Bundles a dosage-form heading with optional dimensions and images, and reports through
 * hasAnyInfo whether either of them carries content.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class DosageFormImageInfo(
    var heading: String = "",
    var dimension: DrugDimensions? = DrugDimensions.NO_DIMENSIONS,
    var images: List<DosageImage>? = null
) : Parcelable {

    /**
     * True if dimension is non-null and reports hasAnyDimensions, or if any image has a non-blank
     * url; a heading alone, or a null or empty image list, adds nothing.
     */
    val hasAnyInfo: Boolean
        get() = ((dimension != null && dimension!!.hasAnyDimensions) ||
                images?.any { it.hasImageInfo } == true)

    companion object {
        const val TABLE_NAME = "DosageInfo"

        // Unlike the constructor defaults, images here is an empty list rather than null.
        val NO_INFO = DosageFormImageInfo("", DrugDimensions.NO_DIMENSIONS, listOf())
    }
}
