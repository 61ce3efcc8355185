/*
 * Turns today's reminders, loaded asynchronously, into two lists: one item per reminder, and a
 * flat timeline of 48 half-hour slots per reminder. Each dosage hour fills two slots, every other
 * slot gets a placeholder, and the entry covering the current time records the offset of now
 * inside it.
 */
package app.dayplan

import app.planner.schedule.ScheduleEntry
import org.threeten.bp.LocalTime
import io.reactivex.Single
import javax.inject.Inject

class DayPlanBuilder @Inject constructor(
    private val getTodayRemindersUseCase: TodayRemindersUseCase,
) {
    fun buildDayPlan(noDosageText: String): Single<Pair<List<ScheduleEntry.ReminderItem>, List<ScheduleEntry>>> =
        getTodayRemindersUseCase.getTodayReminders().map { reminders ->
            val properItems = reminders.map {
                ScheduleEntry.ReminderItem(it)
            }

            val scheduleEntries = mutableListOf<ScheduleEntry>()
            val time = LocalTime.now()
            // index of the current half-hour slot of the day (0..47)
            val currentTime = time.hour * 2 + if (time.minute > 29) 1 else 0

            for (reminder in reminders) {
                val reminderIntervals = reminder.intervalList.filterNotNull().flatMap { i ->
                    val dosageText = if (i.dosage != null) i.dosageText else noDosageText
                    i.selectHoursToDayPlan()!!.map {
                        // Hour h starts at slot h*2 and spans two slots, e.g. hour 14 gives (28,
                        // 2, text).
                        Triple(it * 2, 2, dosageText)
                    }
                }

                // walk all 48 half-hour slots; slots without an interval get a placeholder
                var hour = 0
                while (hour < 48) {
                    // If two intervals start at the same slot, only the first one found is placed.
                    val i: Triple<Int, Int, String>? = reminderIntervals.find { it.first == hour }
                    if (i == null) {
                        scheduleEntries.add(ScheduleEntry.Placeholder)
                        hour += 1
                    } else {
                        // At 14:40 currentTime is 29, so an entry starting at 28 gets position 1.
                        // Entries that do not cover now get null.
                        val currentPosition = if (hour <= currentTime && currentTime < hour + i.second) {
                            currentTime - hour
                        } else {
                            null
                        }

                        scheduleEntries.add(ScheduleEntry.ScheduledItem(i.second, i.third, currentPosition))
                        hour += i.second
                    }
                }
            }

            properItems to scheduleEntries
        }
}
