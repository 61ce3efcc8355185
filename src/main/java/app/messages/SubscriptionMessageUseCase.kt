/*
 * Appends a no-subscription notice with the pharmacy's phone number when the app is reported as
 * universal and the current pharmacy has no subscription.
 */
package app.messages

import app.homescreen3.OperationResult
import app.streams.GetCurrentPharmacyUseCase
import di.services.IsAppUniversalUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import java.util.Deque
import javax.inject.Inject

class SubscriptionMessageUseCase @Inject constructor(
    private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase,
    private val isAppUniversalUseCase: IsAppUniversalUseCase
) : IoMainSingle<Deque<OperationResult>, Deque<OperationResult>> {

    override fun unscheduledStream(param: Deque<OperationResult>): Single<Deque<OperationResult>> =
        getCurrentPharmacyUseCase.start().map { pharmacy ->
            if (isAppUniversalUseCase.isUniversal() && !pharmacy.hasSubscription) {
                param.add(OperationResult.PharmacyHasNoSubscription(pharmacy.phone))
            }
            param
        }
}
