/*
 * Parcelable wrapper for a list of drugs with their duplicated ingredients.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DuplicateTreatment(
        val drugs: List<DrugDuplicatedTreatments>
): Parcelable
