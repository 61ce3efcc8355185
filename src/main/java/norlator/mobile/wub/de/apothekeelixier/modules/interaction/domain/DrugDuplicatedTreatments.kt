/*
 * Adds duplicated ingredient names to a drug. The inherited pzn and name are outside the
 * constructor, so Parcelize and equals ignore them.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DrugDuplicatedTreatments(
    val duplicateIngredients: List<String>
): DrugBasic ()
