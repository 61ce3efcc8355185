/*
 * Loads a stored entry and picks one warning from its interaction data by type and position. The
 * warning is wrapped in the matching InteractionWarning subtype: SEVERITY1 reads severity1,
 * SEVERITY2 reads severity2 and DOUBLE_THERAPY reads duplicateTreatments.
 */
package app.di.factories2

import app.ui.helpers.ioToMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager
import interaction.detail.InteractionItem2 as InteractionItem
import interaction.detail.InteractionWarning
import io.reactivex.Single
import javax.inject.Inject

class GetInteractionItemUseCase @Inject constructor(private val interactionManager: InteractionManager) {
    fun getInteractionItem(dbId: Long, type: InteractionItem.InteractionType, index: Int): Single<InteractionWarning> {
        // The entry's interaction must be non-null, and index must lie inside the chosen list. For
        // example, index 2 on a two-element severity1 list throws inside map, so the Single fails
        // with that exception.
        return interactionManager.getInteractionEntryWithId(dbId).map { currentEntry ->
            when (type) {
                InteractionItem.InteractionType.SEVERITY1 -> {
                    InteractionWarning.Severity1(currentEntry.interaction!!.severity1[index])
                }
                InteractionItem.InteractionType.SEVERITY2 -> {
                    InteractionWarning.Severity2(currentEntry.interaction!!.severity2[index])
                }
                InteractionItem.InteractionType.DOUBLE_THERAPY -> {
                    InteractionWarning.DuplicateTherapy(currentEntry.interaction!!.duplicateTreatments[index])
                }
            }
        }.ioToMainSingle()
    }
}
