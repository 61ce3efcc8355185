/*
 * Decides whether the reminder option shows for an item. When reminders are disabled it emits
 * false and does no lookup. Otherwise it pairs whether a reminder exists for the item with the
 * item as returned by the details loader, and the injected predicate turns that pair into the
 * result.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import io.reactivex.Single
import app.streams.PharmacyReminderStream
import app.streams.ReminderFinder
import app.drug.DrugDetailsLoader as LoadItemInfoUseCase
import javax.inject.Inject

class ReminderVisibilityUseCase @Inject constructor(
    private val getReminderForItemUseCase: ReminderFinder,
    private val loadItemInfoUseCase: LoadItemInfoUseCase,
    private val userCanUseRemindersUseCase: PharmacyReminderStream,
    private val reminderVisibilityMapper: IsNewFavouritePredicate
) : IoMainSingle<Boolean, Item> {

    /**
     * The reminder lookup and item load start only for true; zipWith waits for both, and an error
     * in either fails the result.
     */
    override fun unscheduledStream(param: Item): Single<Boolean> =
        userCanUseRemindersUseCase
            .reminderEnabledStream()
            .flatMap { remindersEnabled ->
                if (remindersEnabled) startBundle(param)
                else Single.fromCallable { false }
            }

    // Pairs "a reminder exists" with the loaded item and maps the pair to the visibility flag.
    private fun startBundle(param: Item): Single<Boolean> =
        getReminderForItemUseCase
            .findReminder(param)
            .map { it != Reminder.NONE }
            .zipWith(loadItemInfoUseCase.start(param)) { reminderIsPresent: Boolean, item: Item ->
                reminderIsPresent to item
            }
            .map(reminderVisibilityMapper)

}
