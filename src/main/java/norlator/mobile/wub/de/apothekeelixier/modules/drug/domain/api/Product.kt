/*
 * Mutable Parcelable pairing of a pzn string with packaging text, both nullable.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class Product(
    var pzn: String? = null,
    var packaging: String? = null
) : Parcelable
