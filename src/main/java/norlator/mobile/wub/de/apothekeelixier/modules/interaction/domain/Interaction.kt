/*
 * Parcelable pairing of the drugs involved with a description text. The defaults allow
 * construction without arguments.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Interaction(
        var drugs: List<DrugBasic> = emptyList(),
        var descriptionText: String = ""
) : Parcelable
