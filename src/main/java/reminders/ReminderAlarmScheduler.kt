/*
 * Turns a schedule into broadcast alarms. Intakes are grouped by time and sorted, and each group
 * gets an alarm whose request code is its index. The number of alarms set is kept in private
 * shared preferences, so cancelAlarms can rebuild the same pending intents later and cancel them
 * before a new schedule is set.
 */
package reminders

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.title.ItemTitleResolver
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderIntents
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderSchedule
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.ReminderNotificationData
import javax.inject.Inject

/**
 * Sets one exact alarm per intake time of a [ReminderSchedule]; the alarm hands the intakes of that
 * time to [norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications.ReminderAlarmReceiver].
 */
class ReminderAlarmScheduler @Inject constructor(
    @ForApplication private val context: Context,
    private val reminderIntents: ReminderIntents,
    private val itemTitleResolver: ItemTitleResolver
) {
    private val alarmManager: AlarmManager
        get() = ContextCompat.getSystemService(context, AlarmManager::class.java)!!

    private val preferences
        get() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Replaces the alarms set before with the intakes of [schedule]. */
    fun scheduleAlarms(schedule: ReminderSchedule) {
        cancelAlarms()
        // Intakes at the same instant share one alarm. For example, three intakes at 8:00 and one
        // at 20:00 give two alarms, with indices 0 and 1.
        val intakesByTime = schedule.intakes.groupBy { it.time }.entries.sortedBy { it.key }
        intakesByTime.forEachIndexed { index, (time, intakes) ->
            val reminders = intakes.map { ReminderNotificationData(it, itemTitleResolver.itemTitle(it.what)) }
            val intent = reminderIntents.createIntent(context, reminders)
                .putExtra(EXTRA_NOTIFICATION_CODE, NOTIFICATION_CODE_BASE + index)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time.toEpochMilli(), pendingIntent(index, intent))
        }
        // cancelAlarms loops over this count, so an alarm with an index at or above it is not
        // cancelled.
        preferences.edit().putInt(KEY_ALARM_COUNT, intakesByTime.size).apply()
    }

    fun cancelAlarms() {
        val count = preferences.getInt(KEY_ALARM_COUNT, 0)
        for (index in 0 until count) {
            // A PendingIntent is matched by request code and by the intent's action, data, type,
            // component and categories, not by its extras. An intent without reminders therefore
            // finds the alarm set with reminders, as long as createIntent builds the same target.
            val intent = reminderIntents.createIntent(context, emptyList())
            alarmManager.cancel(pendingIntent(index, intent))
        }
        preferences.edit().putInt(KEY_ALARM_COUNT, 0).apply()
    }

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with the same request
     * code, so a reused index carries the new reminders.
     */
    private fun pendingIntent(requestCode: Int, intent: Intent) =
        PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    companion object {
        private const val PREFERENCES_NAME = "reminder_alarms"
        private const val KEY_ALARM_COUNT = "KEY_ALARM_COUNT"
        private const val EXTRA_NOTIFICATION_CODE = "EXTRA_NOTIFICAITON_CODE"
        private const val NOTIFICATION_CODE_BASE = 100
    }
}
