/*
 * Immutable Parcelable pair of an optional title and id, where the companion constants name the
 * known id values.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class DistributionState(
    val title: String? = null,
    val id: Int? = null
) : Parcelable {

    companion object {
        const val IN_DISTRIBUTION = 1
        const val DISCONTINUED = 2
        const val WITHDRAWN = 3
    }
}
