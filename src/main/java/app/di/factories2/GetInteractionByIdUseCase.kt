/*
 * Looks up one interaction entry by database id. unscheduledStream returns the manager's Single as
 * it is, with nothing added, so ReloadInteractionDetailsUseCase can chain it inside its own
 * stream.
 */
package app.di.factories2

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import io.reactivex.Single
import javax.inject.Inject

class GetInteractionByIdUseCase @Inject constructor(private val interactionManager: InteractionManager) : IoMainSingle<InteractionEntry, Long> {

    override fun unscheduledStream(dbId: Long): Single<InteractionEntry> {
        return interactionManager.getInteractionEntryWithId(dbId)
    }
}
