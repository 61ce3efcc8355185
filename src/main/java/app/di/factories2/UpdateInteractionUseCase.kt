/*
 * Saves a changed interaction entry. unscheduledStream returns the manager's update Completable
 * directly and does not alter the entry.
 */
package app.di.factories2

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import io.reactivex.Completable
import javax.inject.Inject

class UpdateInteractionUseCase @Inject constructor(private val interactionManager: InteractionManager) : IoMainCompletable<InteractionEntry> {
    override fun unscheduledStream(param: InteractionEntry): Completable {
        return interactionManager.update(param)
    }
}
