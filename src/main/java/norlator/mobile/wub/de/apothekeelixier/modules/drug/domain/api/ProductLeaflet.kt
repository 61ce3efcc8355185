/*
 * Parcelable leaflet: an optional heading plus a Section list that defaults to empty.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ProductLeaflet(var heading: String? = null, var sections: List<Section> = listOf()) : Parcelable
