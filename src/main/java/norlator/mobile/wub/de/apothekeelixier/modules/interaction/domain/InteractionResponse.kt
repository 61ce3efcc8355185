/*
 * Parcelable result of an interaction check: two severity lists of interactions and a list of
 * duplicate treatments, all empty by default.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InteractionResponse(
        var severity1: List<Interaction> = emptyList(),
        var severity2: List<Interaction> = emptyList(),
        var duplicateTreatments: List<DuplicateTreatment> = emptyList()
) : Parcelable {

    /**
     * True only when all three lists are empty, so a default-constructed response counts as empty.
     */
    fun isEmpty(): Boolean = severity1.isEmpty() && severity2.isEmpty() && duplicateTreatments.isEmpty()
}
