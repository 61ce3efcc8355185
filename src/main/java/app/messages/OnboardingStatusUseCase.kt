/*
 * Passes on, unchanged, the observable of whether onboarding has been shown, taken from the
 * onboarding state.
 */
package app.messages

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0
import io.reactivex.Observable
import javax.inject.Inject
import onboarding.OnboardingState

class OnboardingStatusUseCase @Inject constructor(
    private val onboardingManager: OnboardingState
) : IoMainObservable0<Boolean> {

    override fun unscheduledStream(): Observable<Boolean> = onboardingManager.observeShown()
}
