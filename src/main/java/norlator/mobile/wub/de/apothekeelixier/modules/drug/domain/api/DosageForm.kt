/*
 * Mutable Parcelable holder for an optional name, descriptionCmsId and id, with every field
 * defaulting to null.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DosageForm(
    var name: String? = null,
    var descriptionCmsId: String? = null,
    var id: Int? = null
) : Parcelable
