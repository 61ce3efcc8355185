/*
 * Yields an open cart id from FindOpenCartIdUseCase only on tablets; on any other device the Maybe
 * completes empty without querying that use case.
 */
package app.preorder5

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe0
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import io.reactivex.Maybe
import javax.inject.Inject

class FirstOpenCartIdOnTablet @Inject constructor(
    private val deviceType: DeviceType,
    private val firstOpenCartIdUseCase: FindOpenCartIdUseCase
) : IoMainMaybe0<Long> {

    override fun unscheduledStream(): Maybe<Long> = if (deviceType.isTablet)
        firstOpenCartIdUseCase.unscheduledStream()
    else
        Maybe.empty()
}
