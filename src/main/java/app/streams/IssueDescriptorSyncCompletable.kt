/*
 * Subscribes to the issue sync stream and passes each emitted item through shouldInclude.
 * ignoreElements drops whatever passes, so only completion or the sync's error reaches
 * subscribers.
 */
package app.streams

import issues.IssueDescriptorRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable0
import io.reactivex.Completable
import javax.inject.Inject

class IssueDescriptorSyncCompletable @Inject constructor(
  private val getIssueDescriptorsUseCase: NorlatorIssueSync,
  private val issueDescriptorRepository: IssueDescriptorRepository,
) : IoMainCompletable0 {
  override fun unscheduledStream(): Completable =
      getIssueDescriptorsUseCase.unscheduledStream()
          .filter { issueDescriptorRepository.shouldInclude(it) }
          .ignoreElements()
}
