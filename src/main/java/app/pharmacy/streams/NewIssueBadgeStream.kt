/*
 * Counts issue descriptors flagged as new, but only on non-phone devices in a non-universal app;
 * otherwise it completes empty. The descriptor stream is filtered by NewIssueMatcher and counted,
 * and the count is wrapped back into a Maybe.
 */
package app.pharmacy.streams

import app.streams.NorlatorIssueSync as GetIssueDescriptorsUseCase
import di.services.IsAppUniversalUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe0
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import io.reactivex.Maybe
import javax.inject.Inject

class NewIssueBadgeStream
@Inject constructor(
    private val getIssueDescriptorsUseCase: GetIssueDescriptorsUseCase,
    private val appUniversalUseCase: IsAppUniversalUseCase,
    private val deviceType: DeviceType
) : IoMainMaybe0<Long> {

    override fun unscheduledStream(): Maybe<Long> =
        if (deviceType.isPhone || appUniversalUseCase())
            Maybe.empty()
        else
            getIssueDescriptorsUseCase.unscheduledStream()
                .filter(NewIssueMatcher)
                .count()
                .flatMapMaybe(LongToMaybe)

    object NewIssueMatcher : (IssueDescriptor) -> Boolean {
        override fun invoke(descriptor: IssueDescriptor) = descriptor.isNewIssue()
    }

    object LongToMaybe : (Long) -> Maybe<Long> {
        /**
         * A count of zero still emits 0, so once counting runs the result is never empty.
         */
        override fun invoke(it: Long) = Maybe.fromCallable { it }
    }
}
