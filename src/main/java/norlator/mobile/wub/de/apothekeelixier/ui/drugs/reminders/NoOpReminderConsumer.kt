package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder

/**
 * Use a reminder listener that does nothing with the reminder
 */
object NoOpReminderConsumer : (Reminder) -> Unit {
	/**
	 * Ignore incoming reminder
	 *
	 * @param reminder The reminder that will be ignored
	 */
	override fun invoke(reminder: Reminder) {
		// No-op
	}
}
