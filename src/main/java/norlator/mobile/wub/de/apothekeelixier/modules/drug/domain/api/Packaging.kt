/*
 * Mutable Parcelable pack description with content, quantity, unit and standard-package texts, all
 * null by default, and isCountable defaulting to false.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Packaging(
    var content: String? = null,
    var quantity: String? = null,
    var quantityUnit: String? = null,
    var isCountable: Boolean = false,
    var standardPackage: String? = null
) : Parcelable
