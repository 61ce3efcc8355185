/*
 * Implements ReminderManager on top of ReminderRepository. Each repository call is wrapped in a
 * lazy Rx source, so the work runs when the source is subscribed to. Deleted reminders are pushed
 * to a BehaviorSubject, so subscribers to getDeletedItems also receive the most recent deletion.
 * One pending Item is kept in memory: savePendingReminderItem stores it, and
 * getPendingReminderItem hands it out once, resetting it to Item.NULL_ITEM.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.Subject
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@ApplicationScope
class ReminderManagerImpl @Inject constructor(
    private val reminderRepository: ReminderRepository
) : ReminderManager {
    /**
     * A BehaviorSubject replays the last deleted reminder to each new subscriber. It is never
     * completed here.
     */
    private val deletedItems: Subject<Reminder> = BehaviorSubject.create()

    @Volatile
    private var pendingItem = Item.NULL_ITEM

    private fun takePendingItem(): Item {
        // Reading and resetting under one lock means two takers cannot both receive the same item.
        return synchronized(this) {
            val item = pendingItem
            pendingItem = Item.NULL_ITEM
            item
        }
    }

    private fun findReminder(item: Item): Reminder {
        return reminderRepository.getReminderForItem(item) ?: Reminder.NONE
    }

    private fun queryReminders(startDate: Instant, endDate: Instant): List<Reminder> {
        return reminderRepository.getRemindersBetween(startDate, endDate)
    }

    private fun deleteReminder(reminder: Reminder): Reminder {
        reminderRepository.deleteReminder(reminder)
        // Emits only after the repository delete returns. If the delete throws, no event is sent.
        deletedItems.onNext(reminder)
        return reminder
    }

    private fun setPendingItem(item: Item): Boolean {
        return synchronized(this) {
            pendingItem = item
            true
        }
    }

    private fun saveReminderInternal(reminder: Reminder): Reminder {
        reminderRepository.saveReminder(reminder)
        return reminder
    }

    override fun saveReminder(reminder: Reminder): Single<Reminder> {
        return Single.fromCallable { saveReminderInternal(reminder) }
    }

    override fun savePendingReminderItem(item: Item): Completable {
        return Completable.fromCallable { setPendingItem(item) }
    }

    override fun getPendingReminderItem(): Maybe<Item> {
        // A null itemType marks that no item is pending. This check runs when the method is
        // called, while the take happens only on subscription.
        return if(pendingItem.itemType == null) Maybe.empty() else Maybe.fromCallable(::takePendingItem)
    }

    override fun getReminderFor(item: Item): Single<Reminder> {
        return Single.fromCallable { findReminder(item) }
    }

    override fun getRemindersFor(startDate: Instant, endDate: Instant): Single<List<Reminder>> {
        return Single.fromCallable { queryReminders(startDate, endDate) }
    }

    override fun getTodayReminders(): Single<List<Reminder>> {
        // The bounds span the current local day in the system zone, from 00:00 to
        // 23:59:59.999999999. LocalDate.now() uses the same default zone.
        val date = LocalDate.now()

        val startDate = ZonedDateTime.of(
            LocalDateTime.of(date, LocalTime.MIN),
            ZoneId.systemDefault()
        ).toInstant()

        val endDate = ZonedDateTime.of(
            LocalDateTime.of(date, LocalTime.MAX),
            ZoneId.systemDefault()
        ).toInstant()

        return getRemindersFor(startDate, endDate)
    }

    override fun removeReminder(reminder: Reminder): Single<Reminder> {
        return Single.fromCallable { deleteReminder(reminder) }
    }

    override fun getDeletedItems(): Observable<Reminder> {
        return deletedItems
    }

    override fun getAllReminders(): Observable<Reminder> {
        // Reads the DAO directly rather than through a repository query. queryForAll runs at once
        // when this method is called, not on subscription.
        val dao = reminderRepository.mReminderDao

        return Observable.fromIterable(dao.queryForAll())
    }
}
