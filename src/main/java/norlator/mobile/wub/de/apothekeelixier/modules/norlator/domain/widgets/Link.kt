/*
 * Parcelable widget holding only a path; it inherits isAvailable from Widget.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Link(
    var path: String? = null
) : Widget()
