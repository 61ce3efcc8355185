/*
 * Decides whether to ask the user about tracking: only when tracking is allowed, not yet switched
 * on, and the prompt has never been shown.
 */
package app.tracking

import app.context.TrackingPreferences
import io.reactivex.Single
import javax.inject.Inject

class TrackingPromptUseCase @Inject constructor(
    private val getTrackingStatusUseCase: TrackingStateUseCase,
    private val trackingRepo: TrackingPreferences
) {

    fun execute(): Single<Boolean> {
        return getTrackingStatusUseCase.execute()
            .map { it.isAllowed && !it.isEnabled && !trackingRepo.isPromptShown() }
    }
}
