/*
 * Builds display information for a reminder. For drug reminders it looks up the drug's inventory
 * by pzn and estimates how many days the stock lasts at the reminder's daily dosage. For every
 * other item type it returns basic frequency info. The entry point defers the work to subscription
 * and branches on item type. The drug path chains the inventory lookup, the stock classification
 * and the choice between an intake reminder and basic info, and day ranges in the companion object
 * decide both the stock level and the unit of time shown.
 */
package app.streams

import app.dayplan.GetDrugInventoryItemUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import io.reactivex.Single
import javax.inject.Inject
import kotlin.math.floor

class ReminderInfoSingle @Inject constructor(
  private val getDrugInventoryByPznUseCase: GetDrugInventoryItemUseCase
) : IoMainSingle<DrugListItem.ReminderInfo, Reminder> {

  private val Reminder.asBasicInfo: DrugListItem.ReminderInfo
    get() = DrugListItem.ReminderInfo.Basic(
      /* frequency = */ DrugListItem.ReminderInfo.Frequency[this],
      /* source = */ this
    )

  /**
   * Sums the dosages of the non-null intervals, counting a missing dosage as 0, so 1.0, null and
   * 0.5 give 1.5; an empty list gives 0.
   */
  private fun consumedPerDay(reminder: Reminder): Double {
    return reminder
      .intervalList
      .filterNotNull()
      .fold(0.0) { accumulator, interval ->
        accumulator + (interval.dosage ?: 0.0)
      }
  }

  /**
   * Needs the item's drug and its pzn to be non-null, otherwise the !! throws inside the caller's
   * flatMap and the Single errors. A NoInfo result falls back to basic info, and any other result
   * becomes an intake reminder that carries it.
   */
  private fun infoForDrugsOf(item: Item, reminder: Reminder): Single<DrugListItem.ReminderInfo> {
    return getDrugInventoryByPznUseCase
      .getDrugInventoryItem(pzn = item.drug!!.pzn!!)
      .map { inventory ->
        remainingPills(reminder, inventory)
      }
      .map { remaining ->
        when (remaining) {
          is DrugListItem.ReminderInfo.RemainingPills.NoInfo ->
            reminder.asBasicInfo
          else ->
            DrugListItem.ReminderInfo.IntakeReminder(
              reminder = reminder,
              frequency = DrugListItem.ReminderInfo.Frequency[reminder],
              remainingPills = remaining
            )
        }
      }
  }

  private fun remainingPills(
    reminder: Reminder,
    inventory: DrugInventoryItem
  ): DrugListItem.ReminderInfo.RemainingPills {
    // A NULL inventory item means no stock is known, so no estimate is made.
    return if (inventory == DrugInventoryItem.NULL) {
      DrugListItem.ReminderInfo.RemainingPills.NoInfo
    } else {
      val amount = inventory.availableAmount
      val consumedPerDay = consumedPerDay(reminder)
      // Zero daily use would make the quotient infinite, so reminders without dosage also yield
      // NoInfo.
      if (consumedPerDay > 0) {
        // Counts the whole days the stock lasts, rounded down: an amount of 20 at 3 per day gives
        // floor(6.67) = 6.
        val dayCount = floor(amount / consumedPerDay).toInt()
        val timeLeftUnit = timeLeftUnit(dayCount)
        // Branch order sets the levels: 0 or fewer days is out of pills, 1–4 is almost empty, 5–6
        // is running low and 7 or more is enough, so 6 days gives RunningLow.
        when {
          (dayCount <= 0) -> {
            DrugListItem.ReminderInfo.RemainingPills.OutOfPills()
          }
          (dayCount in ALMOST_EMPTY_DAYS) -> {
            DrugListItem.ReminderInfo.RemainingPills.AlmostEmpty(amount, timeLeftUnit)
          }
          (dayCount in RUNNING_LOW_DAYS) -> {
            DrugListItem.ReminderInfo.RemainingPills.RunningLow(amount, timeLeftUnit)
          }
          else -> {
            DrugListItem.ReminderInfo.RemainingPills.Enough(amount, timeLeftUnit)
          }
        }
      } else {
        DrugListItem.ReminderInfo.RemainingPills.NoInfo
      }
    }
  }

  /**
   * Integer division sets the unit: 70 or more days give months (75 → 2), 14–69 give weeks (20 →
   * 2) and lower counts stay in days. Day 70 lies in both ranges but becomes months because that
   * branch is checked first.
   */
  private fun timeLeftUnit(dayCount: Int): DrugListItem.ReminderInfo.RemainingPills.TimeLeftUnit {
    return when (dayCount) {
      in MONTHS_DAYS -> {
        DrugListItem.ReminderInfo.RemainingPills.TimeLeftUnit.Months(dayCount / 30)
      }
      in WEEKS_DAYS -> {
        DrugListItem.ReminderInfo.RemainingPills.TimeLeftUnit.Weeks(dayCount / 7)
      }
      else -> {
        DrugListItem.ReminderInfo.RemainingPills.TimeLeftUnit.Days(dayCount)
      }
    }
  }

  override fun unscheduledStream(reminder: Reminder): Single<DrugListItem.ReminderInfo> {
    // Because of fromCallable and flatMap, a null item makes the !! throw as a Single error at
    // subscription, not when this method is called.
    return Single.fromCallable { reminder }
      .flatMap {
        val item = reminder
          .item!!
        when (item.itemType) {
          Item.ItemType.DRUG -> {
            infoForDrugsOf(item, reminder)
          }
          else -> {
            Single.fromCallable {
              reminder.asBasicInfo
            }
          }
        } // else: other item types need no additional calculation steps
      }
  }

  companion object {
    /**
     * The ranges are inclusive, and any day count above 6 counts as enough stock.
     */
    private val ALMOST_EMPTY_DAYS = 1..4
    private val RUNNING_LOW_DAYS = 5..6
    private val MONTHS_DAYS = 70..Int.MAX_VALUE
    private val WEEKS_DAYS = 14..70
  }

}
