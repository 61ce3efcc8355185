/*
 * Deletes one interaction by its id, passing the id straight to the interaction manager and
 * returning its Completable without extra handling.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.business.InteractionManager
import io.reactivex.Completable
import javax.inject.Inject

/**
 * [IoMainCompletable] which deletes an interaction
 */
class DeleteInteractionCompletable @Inject constructor(
    private val interactionManager: InteractionManager,
) : IoMainCompletable<Long> {

    /**
     * Completes or errors exactly as the manager's deletion does.
     */
    override fun unscheduledStream(interactionId: Long): Completable =
        interactionManager.deleteInteractionWithId(interactionId)
}
