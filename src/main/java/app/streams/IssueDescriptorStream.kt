/*
 * Exposes only the first issue descriptor from the NorlatorIssueSync stream as a Maybe, which
 * completes empty if that stream completes without emitting.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe0
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import io.reactivex.Maybe
import javax.inject.Inject

class IssueDescriptorStream @Inject constructor(
    private val getIssueDescriptorsUseCase: NorlatorIssueSync,
) : IoMainMaybe0<IssueDescriptor> {
    override fun unscheduledStream(): Maybe<IssueDescriptor> =
        getIssueDescriptorsUseCase.unscheduledStream().firstElement()
}
