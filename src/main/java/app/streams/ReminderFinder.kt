/*
 * Finds the reminder for an item. For a drug that has none, it tries the reminder of the favourite
 * item found by the drug's PZN.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.ReminderManager
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import io.reactivex.Single
import javax.inject.Inject

class ReminderFinder @Inject constructor(
    private val reminderManager: ReminderManager,
    private val favouriteItemByPznUseCase: FavouriteDrugByPzn
) {

    fun findReminder(item: Item): Single<Reminder> {
        return reminderManager.getReminderFor(item)
            .flatMap { reminder -> resolveReminder(item, reminder) }
    }

    // Without a reminder of its own, a drug falls back to the reminder of the favourite item with the same PZN
    private fun resolveReminder(item: Item, reminder: Reminder): Single<Reminder> = when {
        reminder == Reminder.NONE && item.isDrug -> {
            favouriteItemByPznUseCase.unscheduledStream(item.drug?.pzn ?: "")
                .flatMap { favItemByPzn -> reminderManager.getReminderFor(favItemByPzn).toMaybe() }
                .switchIfEmpty(Single.fromCallable { reminderOrEmpty(reminder) })
        }
        else -> Single.fromCallable { reminderFallback(reminder) }
    }

    private fun reminderOrEmpty(reminder: Reminder) = reminder

    private fun reminderFallback(reminder: Reminder) = reminder
}
