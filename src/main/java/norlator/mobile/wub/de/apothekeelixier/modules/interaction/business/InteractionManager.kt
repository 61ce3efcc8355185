/*
 * Contract for managing interaction entries built from a date and drug items, each addressed by a
 * database id for lookup, update and deletion. Results come back as RxJava Single values, or as
 * Completable where only success or failure matters.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.business

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

interface InteractionManager {

    val all: Single<List<InteractionEntry>>

    fun createInteractionEntry(entryDate: Date, drugItems: List<Item>): Single<InteractionEntry>

    fun updateInteractionsData(interactionEntry: InteractionEntry): Single<InteractionEntry>

    fun deleteInteractionWithId(dbId: Long): Completable

    fun getInteractionEntryWithId(dbId: Long): Single<InteractionEntry>

    fun update(updatedEntry: InteractionEntry): Completable
}
