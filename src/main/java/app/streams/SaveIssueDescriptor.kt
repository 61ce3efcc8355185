/*
 * Saves an issue descriptor through its repository, deferring the save until the Completable is
 * subscribed.
 */
package app.streams

import issues.IssueDescriptorRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import io.reactivex.Completable
import javax.inject.Inject

class SaveIssueDescriptor @Inject constructor(
    private val issueDescriptorRepository: IssueDescriptorRepository,
) : IoMainCompletable<IssueDescriptor> {

    override fun unscheduledStream(descriptor: IssueDescriptor): Completable =
        Completable.fromCallable {
            // An exception thrown by save is delivered as onError rather than thrown to the
            // caller.
            issueDescriptorRepository.save(descriptor)
        }
}
