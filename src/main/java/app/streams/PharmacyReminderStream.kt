/*
 * Emits once whether the current pharmacy's app config has reminders enabled.
 */
package app.streams

import io.reactivex.Single
import javax.inject.Inject

class PharmacyReminderStream @Inject constructor(
	private val getCurrentPharmacyUseCase: GetCurrentPharmacyUseCase
) {
	fun reminderEnabledStream(): Single<Boolean> = getCurrentPharmacyUseCase
		.observePharmacy()
		.map { it.appConfig.alsaria.isReminderEnabled() }
}
