/*
 * Builds, for a time window, every intake reminder and the first moment each pzn's tracked stock
 * runs out. schedule defers the work into a Single, and buildSchedule loads the reminders from
 * getRemindersAfter(scheduleStart) and the inventory, then walks each reminder day by day across
 * its clamped range, expanding each interval's daily times into moments. Each moment in range
 * yields an IntakeReminder and, when stock is tracked, draws the dosage from one shared
 * StockTracker whose callback records a SupplyLowReminder.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope

import io.reactivex.Single

import javax.inject.Inject

import inventory.DrugInventory
import unnamed.withZone as toZonedDateTime

@ApplicationScope
class ReminderScheduler @Inject constructor(
    private val drugInventory: DrugInventory,
    private val reminderRepository: ReminderRepository
) {

    fun schedule(scheduleStart: Instant, scheduleEnd: Instant): Single<ReminderSchedule> {
        // fromCallable runs buildSchedule, including the blocking inventory read, only on
        // subscription and turns thrown exceptions into onError.
        return Single.fromCallable { buildSchedule(scheduleStart, scheduleEnd) }
    }

    private fun buildSchedule(
        scheduleStart: Instant,
        scheduleEnd: Instant
    ): ReminderSchedule {
        // Day boundaries and the intervals' local times are all read in this zone.
        val zone = ZoneId.systemDefault()
        val scheduleStartZ = ZonedDateTime.ofInstant(scheduleStart, zone)
        val scheduleEndZ = ZonedDateTime.ofInstant(scheduleEnd, zone)
        // Keyed by pzn, so each drug keeps one entry, returned in insertion order.
        val reminderList = LinkedHashMap<String, SupplyLowReminder>()
        val intakeRemiderList = ArrayList<IntakeReminder>()
        val reminders = reminderRepository.getRemindersAfter(scheduleStart)
        val allInventory = drugInventory.allItems().blockingGet()
        // One tracker serves all reminders, so reminders sharing a pzn draw from the same stock,
        // one reminder after another rather than in time order.
        val stockTracker = StockTracker(allInventory)
        for (reminder in reminders) {
            val pzn = reminder.item?.drug?.pzn ?: ""

            // Checked once per reminder, before any of its moments draw stock.
            val hasStock = stockTracker.hasStock(pzn)
            // Reminder bounds are cut to the window, e.g. a reminder starting before scheduleStart
            // begins at scheduleStart.
            val start = clampStart(reminder.startDate, scheduleStart).toZonedDateTime(zone)
            val end = clampEnd(reminder.endDate, scheduleEnd).toZonedDateTime(zone)
            var today = start.toLocalDate()

            val intervalList = reminder.intervalList.filterNotNull()
            // Compared with midnight, so the day containing end is still visited; its times after
            // end are skipped below.
            while (end >= today.atStartOfDay(zone)) {
                intervalList.forEach { interval ->
                    val quantity = interval.dosage
                    for (localTime in interval.selectLocalTimesToDayilyPlan()) {
                        val moment = today.atTime(
                            localTime.getHour(),
                            localTime.getMinute()
                        ).atZone(zone)
                        // Trims the partial first and last days.
                        if (moment > end) continue
                        if (moment < start) continue

                        if (hasStock && quantity != null && pzn.isNotBlank()) {
                            // decrease floors at zero, so remaining <= 0.0 means the stock is used
                            // up at this moment.
                            stockTracker.decrease(pzn, quantity) { _, remaining: Double ->
                                // Only the first moment at which the stock runs out is kept
                                if (remaining <= 0.0) {
                                    val supplyLowReminder = SupplyLowReminder(
                                        pzn,
                                        moment.toInstant()
                                    )
                                    if (reminderList[pzn] == null) {
                                        reminderList[pzn] = supplyLowReminder
                                    }
                                }
                            }
                        }

                        // Made for every moment in range whether or not stock remains; amount may
                        // be null.
                        val intakeReminder = IntakeReminder(
                            what = reminder.item!!,
                            time = moment.toInstant(),
                            drugConsumption = DrugConsumption(
                                pzn = pzn,
                                amount = quantity,
                                dosageUnit = interval.dosageUnit
                            )
                        )
                        intakeRemiderList.add(intakeReminder)
                    }
                }
                today = today.plusDays(1)
            }
        }
        return ReminderSchedule(
            scheduleStartZ,
            scheduleEndZ,
            stockTracker,
            intakeRemiderList,
            reminderList.values.toList()
        )
    }

    /**
     * Later of the reminder start, given in epoch millis, and the window start; null means the
     * window start.
     */
    private fun clampStart(start: Long?, scheduleStart: Instant): Instant =
        start?.let { Instant.ofEpochMilli(it) }
            ?.takeIf { it > scheduleStart } ?: scheduleStart

    /**
     * Earlier of the reminder end and the window end; null means the window end.
     */
    private fun clampEnd(end: Long?, scheduleEnd: Instant): Instant = end?.let { Instant.ofEpochMilli(it) }
        ?.takeIf { it < scheduleEnd } ?: scheduleEnd
}
