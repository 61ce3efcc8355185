/*
 * Groups a context, a list of reminders, a test flag and the current time into one immutable value
 * with data-class equality.
 */
package app.reminder

import android.content.Context
import org.threeten.bp.ZonedDateTime
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.ReminderNotificationData

data class RescheduleReminders(
    val context: Context,
    val reminderList: List<ReminderNotificationData>,
    val isTest: Boolean,
    val now: ZonedDateTime
)
