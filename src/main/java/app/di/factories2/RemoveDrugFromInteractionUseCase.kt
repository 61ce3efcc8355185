/*
 * Removes one drug from a stored entry, which changes the entry in place, and then runs
 * updateInteractionsData. Afterwards the entry is either saved or, when no items remain, deleted
 * by id. The Single emits that changed entry in both cases.
 */
package app.di.factories2

import app.ui.helpers.ioToMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import io.reactivex.Single
import javax.inject.Inject

class RemoveDrugFromInteractionUseCase @Inject constructor(private val interactionManager: InteractionManager) {
    fun removeDrugFromInteraction(dbId: Long, drug: Item): Single<InteractionEntry> {
        return interactionManager.getInteractionEntryWithId(dbId).flatMap { currentEntry ->
            currentEntry.removeItem(drug)
            // The value emitted by updateInteractionsData is not used. currentEntry is what gets
            // saved, deleted and emitted.
            interactionManager.updateInteractionsData(currentEntry).flatMap {
                // An entry without any items left is deleted instead of stored
                if (currentEntry.items.isNotEmpty()) {
                    interactionManager.update(currentEntry)
                } else {
                    interactionManager.deleteInteractionWithId(dbId)
                }.toSingle { currentEntry }
            }
        }.ioToMainSingle()
    }
}
