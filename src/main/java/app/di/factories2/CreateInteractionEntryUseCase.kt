/*
 * Creates an interaction entry from the given items, stamped with the current time. Only when the
 * created entry holds at least two items does it go through updateInteractionsData and get saved.
 * The whole chain is wrapped by ioToMainSingle, so callers get one Single that emits the final
 * entry.
 */
package app.di.factories2

import app.ui.helpers.ioToMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class CreateInteractionEntryUseCase @Inject constructor(private val interactionManager: InteractionManager) {
    fun createEntry(items: List<Item>): Single<InteractionEntry> {
        val creationDate = Date()
        return interactionManager.createInteractionEntry(creationDate, items).flatMap { interactionEntry ->
            // Interaction data is only fetched when there is more than one item to compare
            if (interactionEntry.items.size > 1) {
                // The entry emitted is the one returned by updateInteractionsData, and it is
                // emitted only after update completes. An entry with one item is emitted as
                // created, and it is not passed to update.
                interactionManager.updateInteractionsData(interactionEntry).flatMap { updatedEntry ->
                    interactionManager.update(updatedEntry).toSingle { updatedEntry }
                }
            } else {
                Single.just(interactionEntry)
            }
        }.ioToMainSingle()
    }
}
