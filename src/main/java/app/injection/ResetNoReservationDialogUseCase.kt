package app.injection

import app.torvania.support.AppPreferences
import javax.inject.Inject

/**
 * Use case that sets the flag for whether the no-reservation dialog was shown.
 */
class ResetNoReservationDialogUseCase @Inject constructor(
    private val appPreferences: AppPreferences
) {
    /**
     * Stores whatever value is passed; CustomerNumberChangeCompletable passes false.
     */
    fun setDialogShown(wasShown: Boolean) {
        appPreferences.setNoReservationsMessageShown(wasShown)
    }
}
