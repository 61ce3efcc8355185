/*
 * Builds and reads the intents that carry reminder data to ReminderAlarmReceiver. createIntent
 * nests a bundle holding the reminders as a parcelable array under one extra key. extractReminders
 * pulls that bundle back out and sets its class loader. It then hands the bundle to
 * unpackReminders, which casts each element back to ReminderNotificationData.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

import android.content.Context
import android.content.Intent
import android.os.Bundle
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.ReminderNotificationData
import norlator.mobile.wub.de.apothekeelixier.modules.planner.notifications.ReminderAlarmReceiver
import java.util.ArrayList
import javax.inject.Inject

class ReminderIntents @Inject constructor() {
    private fun packReminders(reminders: List<ReminderNotificationData>): Bundle {
        return Bundle().apply {
            putParcelableArray(
                EXTRA_REMINDER_DATA,
                reminders.toTypedArray()
            )
        }
    }

    fun createIntent(context: Context, reminders: List<ReminderNotificationData>) = Intent(
        context,
        ReminderAlarmReceiver::class.java
    ).apply {
        // The extra is a Bundle wrapping the array, not the array itself, so readers must fetch it
        // with getBundleExtra, as extractReminders does.
        putExtra(
            EXTRA_REMINDER_DATA,
            packReminders(reminders)
        )
    }

    fun unpackReminders(bundle: Bundle?): List<ReminderNotificationData> {
        val _bundle = bundle ?: Bundle.EMPTY
        // A null bundle or a missing key both yield an empty list.
        val reminders = _bundle.getParcelableArray(EXTRA_REMINDER_DATA).orEmpty()

        return ArrayList<ReminderNotificationData>(reminders.size).apply {
            // Convert parcelable array to indexable list
            reminders.forEach {
                add(it as ReminderNotificationData)
            }
        }
    }

    fun extractReminders(intent: Intent): Pair<Bundle, List<ReminderNotificationData>> {
        return (intent.getBundleExtra(EXTRA_REMINDER_DATA) ?: Bundle.EMPTY)
            .also {
                // Sets the class loader before unpackReminders reads the array, so the reminder
                // parcelables can be unmarshalled into their own class.
                it.classLoader = ReminderIntents::class.java.classLoader
            }.let { bundle ->
                bundle to unpackReminders(bundle)
            }
    }

    companion object {
        private const val EXTRA_REMINDER_DATA = "EXTRA_REMINDER_DATA"
    }
}
