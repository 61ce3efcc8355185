/*
 * Combines whether tracking is allowed with the stored on/off preference into one TrackingStatus.
 */
package app.tracking

import app.context.TrackingPreferences
import app.navigation.TrackingStatus
import io.reactivex.Single
import javax.inject.Inject

class TrackingStateUseCase @Inject constructor(
    private val trackingRepo: TrackingPreferences,
    private val isTrackingAllowedUseCase: TrackingAllowedUseCase
) {

    fun execute(): Single<TrackingStatus> {
        // zip waits for both sources. The preference is read only on subscription, and an error
        // from either source fails the result.
        return Single.zip(isTrackingAllowedUseCase.execute(),
            Single.fromCallable { trackingRepo.isTrackingEnabled() }
        ) { isAllowed: Boolean, isEnabled: Boolean ->

            TrackingStatus(isAllowed, isEnabled)
        }
    }
}
