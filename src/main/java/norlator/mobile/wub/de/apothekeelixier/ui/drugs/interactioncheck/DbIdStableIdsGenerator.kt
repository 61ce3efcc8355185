/*
 * Supplies each list entry's database id as its stable RecyclerView id, ignoring the position;
 * every entry must already have a non-null dbId.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.interactioncheck

import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.StableIdsGenerator
import interaction.detail.InteractionEntryModel

class DbIdStableIdsGenerator : StableIdsGenerator<InteractionEntryModel> {
    override fun getId(dataItem: InteractionEntryModel, forPosition: Int): Long {
        return dataItem.entry.dbId!!
    }
}
