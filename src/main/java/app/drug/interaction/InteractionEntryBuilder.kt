package app.drug.interaction

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry

/**
 * Turns one group's items into an InteractionEntry named after that group.
 */
internal class InteractionEntryBuilder(private val data: InteractionsMigrationData) : Function1<List<Item>, InteractionEntry> {

    /** combine the items and the group's name to a new InteractionEntry */
    override fun invoke(items: List<Item>): InteractionEntry {
        val entry = InteractionEntry(name = data.name)
        // Items are added in list order; an empty list gives an entry holding only the name.
        items.forEach { entry.addItem(it) }
        return entry
    }
}
