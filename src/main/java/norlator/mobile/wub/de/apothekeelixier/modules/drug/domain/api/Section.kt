/*
 * Parcelable leaflet section with optional heading, content and notice texts, all defaulting to
 * null.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class Section(var heading: String? = null, var content: String? = null, var notice: String? = null) : Parcelable
