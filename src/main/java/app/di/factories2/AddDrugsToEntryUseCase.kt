/*
 * Loads a stored interaction entry by id, adds every given drug to it, recomputes its interaction
 * data, saves it and emits the same modified entry.
 */
package app.di.factories2

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import app.ui.helpers.ioToMainSingle
import io.reactivex.Single
import javax.inject.Inject

class AddDrugsToEntryUseCase @Inject constructor(private val interactionManager: InteractionManager) {


    fun addDrugsToEntry(dbId: Long, drugs: List<Item>): Single<InteractionEntry> {
        return interactionManager.getInteractionEntryWithId(dbId)

                .flatMap { currentEntry ->
                    for (drug in drugs) {
                        currentEntry.addItem(drug)
                    }

                    // The save runs inside updateInteractionsData's flatMap, so it starts only
                    // after that call succeeds. The value that call emits is ignored:
                    // currentEntry, changed in place above, is saved and then emitted.
                    interactionManager.updateInteractionsData(currentEntry).flatMap {
                        interactionManager.update(currentEntry).toSingle { currentEntry }
                    }
                }
                .ioToMainSingle()
    }

}
