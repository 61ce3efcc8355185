package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

import cg.f_2
import cg.r_2
import cg.u_2

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope

import io.reactivex.h_2

import javax.inject.Inject

import inventory.DrugInventory
import unnamed.toZonedDateTime

@ApplicationScope
class ReminderScheduler @Inject constructor(
    private val drugInventory: DrugInventory,
    private val reminderRepository: ReminderRepository
) {

    fun schedule(scheduleStart: f_2, scheduleEnd: f_2): h_2<ReminderSchedule> {
        return h_2.n { buildSchedule(scheduleStart, scheduleEnd) }
    }

    private fun buildSchedule(
        scheduleStart: f_2,
        scheduleEnd: f_2
    ): ReminderSchedule {
        val zone = r_2.i()
        val scheduleStartZ = u_2.x(scheduleStart, zone)
        val scheduleEndZ = u_2.x(scheduleEnd, zone)
        val reminderList = LinkedHashMap<String, SupplyLowReminder>()
        val intakeRemiderList = ArrayList<IntakeReminder>()
        val reminders = reminderRepository.getRemindersAfter(scheduleStart)
        val allInventory = drugInventory.allItems().a()
        val stockTracker = StockTracker(allInventory)
        for (reminder in reminders) {
            val pzn = reminder.item?.drug?.pzn ?: ""

            val hasStock = stockTracker.hasStock(pzn)
            val start = clampStart(reminder.startDate, scheduleStart).toZonedDateTime(zone)
            val end = clampEnd(reminder.endDate, scheduleEnd).toZonedDateTime(zone)
            var today = start.i()

            val intervalList = reminder.intervalList.filterNotNull()
            while (end >= today.q(zone)) {
                intervalList.forEach { interval ->
                    val quantity = interval.dosage
                    for (localTime in interval.selectLocalTimesToDayilyPlan()) {
                        val moment = today.r(
                            localTime.g(),
                            localTime.h()
                        ).a(zone)
                        if (moment > end) continue
                        if (moment < start) continue

                        if (hasStock && quantity != null && pzn.isNotBlank()) {
                            stockTracker.decrease(pzn, quantity) { _, remaining: Double ->
                                // Only the first moment at which the stock runs out is kept
                                if (remaining <= 0.0) {
                                    val supplyLowReminder = SupplyLowReminder(
                                        pzn,
                                        moment.h()
                                    )
                                    if (reminderList[pzn] == null) {
                                        reminderList[pzn] = supplyLowReminder
                                    }
                                }
                            }
                        }

                        val intakeReminder = IntakeReminder(
                            item = reminder.item!!,
                            time = moment.h(),
                            consumption = DrugConsumption(
                                pzn = pzn,
                                amount = quantity,
                                dosageUnit = interval.dosageUnit
                            )
                        )
                        intakeRemiderList.add(intakeReminder)
                    }
                }
                today = today.X(1)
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

    private fun clampStart(start: Long?, scheduleStart: f_2): f_2 =
        start?.let { f_2.m(it) }
            ?.takeIf { it > scheduleStart } ?: scheduleStart

    private fun clampEnd(end: Long?, scheduleEnd: f_2): f_2 = end?.let { f_2.m(it) }
        ?.takeIf { it < scheduleEnd } ?: scheduleEnd
}
