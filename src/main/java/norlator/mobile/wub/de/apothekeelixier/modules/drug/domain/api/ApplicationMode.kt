/*
 * Mutable holder for an optional name, description and id; @Parcelize generates the Parcelable
 * code, and every field defaults to null.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ApplicationMode(
    var name: String? = null,
    var description: String? = null,
    var id: Int? = null
) : Parcelable
