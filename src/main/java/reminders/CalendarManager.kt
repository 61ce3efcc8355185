package reminders

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderSchedule
import java.util.TimeZone
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication
import javax.inject.Inject

/**
 * Writes the intake and supply-low reminders of a [ReminderSchedule] as events into the device calendar,
 * and removes them again. The events are marked by their UID so only the app's own events are touched.
 */
class CalendarManager @Inject constructor(
    @ForApplication private val context: Context,
    private val contentResolver: ContentResolver
) {

    /**
     * current counts from 1; the third of 8 events is Progress(3, 8).
     */
    data class Progress(val current: Int, val total: Int)

    /**
     * Given to the progress callback so it can stop the remaining inserts. Volatile, so a cancel
     * from another thread is seen by the loop.
     */
    class Inserter {
        @Volatile
        var isCancelled = false
            private set

        fun cancel() {
            isCancelled = true
        }
    }

    /**
     * Replaces the app's events by those of [schedule], reporting each inserted event to [onProgress].
     */
    fun insertReminders(schedule: ReminderSchedule, onProgress: (Progress, Inserter) -> Unit) {
        // Old events are removed first. If no calendar is found, the call then leaves none at all.
        removeEvents()
        val calendarId = findCalendarId() ?: return
        val events = schedule.intakes.map { intake ->
            eventValues(
                calendarId,
                context.getString(R.string.calendar_intake_title, intake.what.drug?.name ?: intake.what.freetext ?: ""),
                intake.time.toEpochMilli()
            )
        } + schedule.supplyLowReminder.map { supplyLow ->
            eventValues(calendarId, context.getString(R.string.calendar_supply_low_title), supplyLow.time.toEpochMilli())
        }
        val inserter = Inserter()
        // Checked before each insert. On cancel, events already written stay and onProgress gets
        // no further calls.
        events.forEachIndexed { index, values ->
            if (inserter.isCancelled) return
            contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            onProgress(Progress(index + 1, events.size), inserter)
        }
    }

    /**
     * Deletes all events the app has written into the calendar.
     */
    fun removeEvents() {
        // Deletes, in every calendar, the events whose UID starts with UID_PREFIX.
        contentResolver.delete(
            CalendarContract.Events.CONTENT_URI,
            "${CalendarContract.Events.UID_2445} LIKE ?",
            arrayOf("$UID_PREFIX%")
        )
    }

    private fun eventValues(calendarId: Long, title: String, startMillis: Long) = ContentValues().apply {
        put(CalendarContract.Events.CALENDAR_ID, calendarId)
        put(CalendarContract.Events.TITLE, title)
        put(CalendarContract.Events.DTSTART, startMillis)
        // Each event lasts 15 * 60 * 1000 = 900000 ms, a quarter hour.
        put(CalendarContract.Events.DTEND, startMillis + EVENT_DURATION_MILLIS)
        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        // The UID is the prefix, the start millis and the title hash joined with a dash.
        // removeEvents matches the prefix.
        put(CalendarContract.Events.UID_2445, "$UID_PREFIX$startMillis-${title.hashCode()}")
    }

    /**
     * The first visible calendar the app may write to, the primary one when there is one.
     */
    private fun findCalendarId(): Long? {
        // Only visible calendars with at least contributor access can take new events.
        contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.IS_PRIMARY),
            "${CalendarContract.Calendars.VISIBLE} = 1 AND ${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
            null
        )?.use { cursor ->
            var firstId: Long? = null
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // A primary calendar ends the search; otherwise the first row is used.
                if (cursor.getInt(1) == 1) return id
                if (firstId == null) firstId = id
            }
            return firstId
        }
        // Reached when the query returns no cursor; insertReminders then writes nothing.
        return null
    }

    companion object {
        private const val UID_PREFIX = "apothekeelixier-reminder-"
        private const val EVENT_DURATION_MILLIS = 15 * 60 * 1000L
    }
}
