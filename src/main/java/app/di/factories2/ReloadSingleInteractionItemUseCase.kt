/*
 * Fetches a fresh version of an item's drug and writes it back into the same InteractionItem,
 * which is then emitted.
 */
package app.di.factories2

import app.drug.RefreshDrugItemSingle
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem
import io.reactivex.Single
import javax.inject.Inject

class ReloadSingleInteractionItemUseCase @Inject constructor(private val reloadDrugItemFromNetworkUseCase: RefreshDrugItemSingle) : IoMainSingle<InteractionItem, InteractionItem> {

    override fun unscheduledStream(interactionItem: InteractionItem): Single<InteractionItem> {
        // item must be non-null, or the !! throws before the reload starts.
        return reloadDrugItemFromNetworkUseCase.unscheduledStream(interactionItem.item!!)
                .map {
                    // This changes the passed-in object in place, so every holder of this
                    // InteractionItem sees the new drug.
                    interactionItem.item = it

                    interactionItem
                }
    }
}
