/*
 * Fills the held entry with the response's interaction and the current date, then stores it
 * through the migrator's interaction repository.
 */
package app.drug.interaction

import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import java.util.Date

internal class InteractionSaveLambda(
    private val entry: InteractionEntry,
    private val migrator: OldDatabaseMigrator
) : Function1<InteractionEntry, InteractionEntry> {

    override fun invoke(response: InteractionEntry): InteractionEntry {
        entry.interaction = response.interaction
        entry.date = Date()
        migrator.interactionRepository.insert(entry)
        // Returns the held entry, not the response it copied from.
        return entry
    }
}
