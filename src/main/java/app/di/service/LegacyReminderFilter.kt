/*
 * A reminder predicate that returns true for every reminder, so adjust passes the whole list on to
 * the decrement step.
 */
package app.di.service

import org.threeten.bp.ZonedDateTime
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.ReminderNotificationData

@Deprecated(message = "Used for old managment")
class LegacyReminderFilter(
		private val isTest: Boolean,
		private val now: ZonedDateTime
) : Function1<ReminderNotificationData, Boolean> {
	override fun invoke(reminderNotificationData: ReminderNotificationData): Boolean = true
}
