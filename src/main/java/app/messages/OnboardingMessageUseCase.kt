/*
 * Adds OperationResult.Hidden to the deque when onboarding has not been shown yet, and otherwise
 * passes the deque on unchanged.
 */
package app.messages

import app.homescreen3.OperationResult
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import io.reactivex.Single
import java.util.Deque
import javax.inject.Inject
import onboarding.OnboardingState

class OnboardingMessageUseCase @Inject constructor(
    private val onboardingManager: OnboardingState
) : IoMainSingle<Deque<OperationResult>, Deque<OperationResult>> {

    /**
     * fromCallable defers the check until subscription.
     */
    override fun unscheduledStream(param: Deque<OperationResult>): Single<Deque<OperationResult>> =
        Single.fromCallable { param.apply { if (!onboardingManager.isShown()) add(OperationResult.Hidden) } }
}
