/*
 * Contract for reading and changing medication reminders through RxJava types. A Single emits
 * exactly one value or an error, a Maybe may complete empty, and a Completable only signals
 * completion or an error. It also keeps a pending item that is saved with savePendingReminderItem
 * and read back later with getPendingReminderItem.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import org.threeten.bp.Instant;

import java.util.List;

public interface ReminderManager {

    Observable<Reminder> getDeletedItems();

    Single<Reminder> removeReminder(final Reminder reminder);

    Observable<Reminder> getAllReminders();

    Single<Reminder> getReminderFor(Item item);

    Single<List<Reminder>> getTodayReminders();

    /**
     * Takes the day range as two instants instead of assuming the current day.
     */
    Single<List<Reminder>> getRemindersFor(Instant startOfDay, Instant endOfDay);

    Completable savePendingReminderItem(Item item);

    Maybe<Item> getPendingReminderItem();

    Single<Reminder> saveReminder(Reminder reminder);
}
