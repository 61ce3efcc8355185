/*
 * Deletes each given interaction entry by its database id through DeleteInteractionCompletable,
 * completing once every per-entry deletion has completed.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class DeleteInteractionsCompletable @Inject constructor(
        private val deleteInteractionUseCase: DeleteInteractionCompletable)
    : IoMainCompletable<Iterable<InteractionEntry>> {

    override fun unscheduledStream(ids: Iterable<InteractionEntry>): Completable {
        // A null dbId throws inside the lambda, which makes the returned Completable fail.
        return Observable.fromIterable(ids)
                .flatMapCompletable { deleteInteractionUseCase.start(it.dbId!!) }
    }
}
