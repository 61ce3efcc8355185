/*
 * Handles interaction checks for the rest of the app. It creates entries from a date and a drug
 * list, fills in their interaction results from the service, and reads, updates and deletes stored
 * entries. Each store operation is wrapped in Single.fromCallable or Completable.fromAction.
 * Nothing touches the store until subscription, and it runs on whatever scheduler the subscriber
 * chooses. One instance exists per application scope.
 */
package interaction.factories

import android.content.Context
import de.wortundbildverlag.mobil.torvania.R
import io.reactivex.Completable
import io.reactivex.Single
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.endpoints.InteractionService
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.persistence.InteractionEntryStore
import java.util.Date
import javax.inject.Inject

/**
 * The [InteractionManager]: checks the drugs of an entry with the interaction service and keeps the checks
 * in the [InteractionEntryStore].
 */
@ApplicationScope
class InteractionHandler @Inject constructor(
    private val interactionService: InteractionService,
    private val persistence: InteractionEntryStore,
    @ForApplication private val context: Context
) : InteractionManager {

    /**
     * The getter builds a new Single on every access, and each subscription queries the store
     * anew.
     */
    override val all: Single<List<InteractionEntry>>
        get() = Single.fromCallable { persistence.getAll() }

    override fun createInteractionEntry(entryDate: Date, drugItems: List<Item>): Single<InteractionEntry> =
        Single.fromCallable {
            // a new check is named after the screen until the user renames it
            InteractionEntry(date = entryDate, name = context.getString(R.string.new_nav_section_2_item_4)).apply {
                // Items are added before the insert, so the store receives the entry with its
                // drugs already attached.
                drugItems.forEach { addItem(it) }
                // Runs inside fromCallable, so the insert happens on each subscription:
                // subscribing twice stores two entries.
                persistence.insert(this)
            }
        }

    /**
     * Sends the PZN of each item to the service. Items with no item, drug or PZN are dropped by
     * mapNotNull. The result is set only on the entry in memory; nothing here writes it to the
     * store, so it is saved only if the caller passes the entry to update.
     */
    override fun updateInteractionsData(interactionEntry: InteractionEntry): Single<InteractionEntry> =
        interactionService
            .getInteractions(interactionEntry.items.mapNotNull { it.item?.drug?.pzn })
            .map { response ->
                interactionEntry.interaction = response
                // Emits the same entry instance it was given, now with its interaction field
                // replaced.
                interactionEntry
            }

    /**
     * Deferred: the entry is deleted by its database id only when the Completable is subscribed.
     */
    override fun deleteInteractionWithId(dbId: Long): Completable =
        Completable.fromAction { persistence.deleteById(dbId) }

    override fun getInteractionEntryWithId(dbId: Long): Single<InteractionEntry> =
        Single.fromCallable { persistence.getById(dbId) }

    override fun update(updatedEntry: InteractionEntry): Completable =
        Completable.fromAction { persistence.update(updatedEntry) }
}
