/*
 * Refreshes the drugs of an interaction entry and saves the result as a copy of the entry. Items
 * without a drug are dropped first. The remaining items are reloaded one after another, and the
 * copy holding the reloaded list is passed to the update use case.
 */
package app.di.factories2

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ReloadInteractionEntryItemsUseCase @Inject constructor(private val reloadInteractionItemsUseCase: ReloadInteractionItemsUseCase,
                                                             private val updateInteractionEntryUseCase: UpdateInteractionUseCase) : IoMainCompletable<InteractionEntry> {

    override fun unscheduledStream(entry: InteractionEntry): Completable {
        // fromCallable defers the filtering until subscription, so the items are read when the
        // stream runs, not when it is built.
        return Single.fromCallable { itemsWithDrugs(entry) }
                .flatMap {
                    reloadInteractionItemsUseCase.unscheduledStream(it)
                }
                .flatMapCompletable {
                    // copy keeps every other field of the entry. Only the filtered, reloaded items
                    // are saved, so items without a drug are left out of the stored entry.
                    val entryCopy = entry.copy(items = it.toMutableList())
                    updateInteractionEntryUseCase.unscheduledStream(entryCopy)
                }
    }

    private fun itemsWithDrugs(entry: InteractionEntry): List<InteractionItem> {
        return entry.items.filter {
            it.item != null
        }
    }
}
