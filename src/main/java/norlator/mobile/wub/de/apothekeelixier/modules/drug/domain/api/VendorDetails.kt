/*
 * Holds a vendor's name, city and link as a parcelable value, with NO_DETAILS as a placeholder
 * whose three fields are all empty strings.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.jvm.JvmField
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class VendorDetails(
    val name: String,
    val city: String,
    val url: String = ""
) : Parcelable {

    /**
     * Copies the entity field by field, and a null url becomes an empty string, so url here is
     * never null.
     */
    constructor(detailsEntity: VendorDetailsEntity) : this(
        detailsEntity.name,
        detailsEntity.city,
        detailsEntity.url ?: ""
    )

    companion object {

        @JvmField
        val NO_DETAILS = VendorDetails("", "", "")
    }
}
