/*
 * Reads the stored entry by id and then runs ReloadInteractionEntryItemsUseCase on it. The same
 * entry object is emitted whether that reload completes or fails.
 */
package app.di.factories2

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import io.reactivex.Single
import javax.inject.Inject

class ReloadInteractionDetailsUseCase @Inject constructor(
    private val getInteractionById: GetInteractionByIdUseCase,
    private val reloadInteractionDetailsIfPossibleUseCase: ReloadInteractionEntryItemsUseCase
) : IoMainSingle<InteractionEntry, Long> {

    override fun unscheduledStream(dbId: Long): Single<InteractionEntry> {
        return getInteractionById.unscheduledStream(dbId).flatMap { entry ->
            // A failed reload still yields the stored entry
            reloadInteractionDetailsIfPossibleUseCase.unscheduledStream(entry).toSingle {
                entry
            }.onErrorReturn {
                entry
            }
        }
    }
}
