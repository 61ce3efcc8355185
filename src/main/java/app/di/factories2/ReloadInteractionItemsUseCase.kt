/*
 * Reloads a list of interaction items one at a time and emits the results as one list.
 */
package app.di.factories2

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class ReloadInteractionItemsUseCase @Inject constructor(private val reloadSingleInteractionItemUseCase: ReloadSingleInteractionItemUseCase) : IoMainSingle<List<InteractionItem>, List<InteractionItem>> {

    override fun unscheduledStream(interactionItems: List<InteractionItem>): Single<List<InteractionItem>> {
        // concatMapSingle waits for each reload before starting the next, which keeps the output
        // in input order. An empty list emits an empty list, and any failed reload fails the whole
        // Single.
        return Flowable.fromIterable(interactionItems)
                .concatMapSingle { reloadSingleInteractionItemUseCase.unscheduledStream(it) }
                .toList()
    }
}
