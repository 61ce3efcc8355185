/*
 * Parcelable image link with description text; both default to empty strings and may be set to
 * null.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class DosageImage(
    var url: String? = "",
    var descriptionText: String? = ""
) : Parcelable {

    /**
     * False for a null, empty or whitespace-only url; descriptionText is not checked.
     */
    val hasImageInfo: Boolean
        get() = url.isNullOrBlank().not()
}
