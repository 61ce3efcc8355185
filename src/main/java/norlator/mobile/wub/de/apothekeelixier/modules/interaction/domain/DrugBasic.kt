/*
 * Parcelable drug reference with a nullable, mutable PZN and name. It is open so other domain
 * types can extend it.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
open class DrugBasic(
        var pzn: String? = null,
        var name: String? = null
) : Parcelable {
    /**
     * Null fields print as the text null.
     */
    override fun toString(): String {
        return "DrugBasicDTO{" +
                "pzn='" + pzn + '\''.toString() +
                ", name='" + name + '\''.toString() +
                '}'.toString()
    }
}
