package app.di.service

import org.threeten.bp.ZonedDateTime as Clock2
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.ReminderNotificationData

@Deprecated(message = "Used for old managment")
class LegacyReminderFilter(
		private val isTest: Boolean,
		private val now: Clock2
) : Function1<ReminderNotificationData, Boolean> {
	override fun invoke(reminderNotificationData: ReminderNotificationData): Boolean = true
}
