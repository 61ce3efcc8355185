/*
 * Collects all issue descriptors from the aliased issue stream into a list and reduces them to one
 * descriptor with LatestOpenedSelector, returned as an unscheduled Single.
 */
package app.data

import app.streams.NorlatorIssueSync as GetIssueDescriptorsUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import io.reactivex.Single
import javax.inject.Inject

class IssueDescriptorSingle @Inject constructor(
    private val getIssueDescriptorsUseCase: GetIssueDescriptorsUseCase
) : IoMainSingle0<IssueDescriptor> {

    private fun mapToIssue(selector: (List<IssueDescriptor>) -> IssueDescriptor, issues: List<IssueDescriptor>) =
        selector(issues)

    /**
     * toList emits only after the source completes, and the selector's exception on an empty list
     * becomes this Single's error.
     */
    override fun unscheduledStream(): Single<IssueDescriptor> = getIssueDescriptorsUseCase.unscheduledStream()
        .toList()
        .map { mapToIssue(LatestOpenedSelector, it) }

}
