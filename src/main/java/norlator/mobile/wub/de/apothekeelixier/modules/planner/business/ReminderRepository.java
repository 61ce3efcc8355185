/*
 * Stores reminders with ORMLite. It queries them by time window or by item, deletes them and saves
 * them, and wraps SQLException in PersistenceException. saveReminder first saves the reminder's
 * item through LocalDrugStore, then uses getReminderForItem to reuse any existing row id, which
 * keeps one reminder per item. The methods are marked as worker-thread code because each one runs
 * a database query.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.planner.business;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import org.threeten.bp.Instant;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.LocalDrugStore;
import norlator.mobile.wub.de.apothekeelixier.modules.planner.domain.Reminder;
import norlator.mobile.wub.de.apothekeelixier.persistence.PersistenceException;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import lombok.SneakyThrows;

@ApplicationScope
public class ReminderRepository {

    @Inject
    Dao<Reminder, Long> mReminderDao;

    @Inject
    Dao<Item, Long> mItemDao;

    @Inject
    LocalDrugStore itemRepository;

    @Inject
    ReminderRepository() {
    }

    @WorkerThread
    public List<Reminder> getRemindersBetween(Instant startInterval, Instant endInterval) throws PersistenceException {
        try {
            QueryBuilder<Reminder, Long> queryBuilder = mReminderDao.queryBuilder();
            // ORMLite combines the clauses left to right: (end at or after start OR no end) AND
            // start at or before end AND enabled. The result is every enabled reminder that
            // overlaps the window; for example, an open-ended reminder that started last week
            // matches today's window. Times are compared as epoch milliseconds.
            queryBuilder.where().ge("end_date", startInterval.toEpochMilli()).or().isNull("end_date").and().le("start_date", endInterval.toEpochMilli()).and().eq("flg_enabled", true);
            return queryBuilder.query();
        } catch (SQLException e) {
            throw new PersistenceException(e);
        }
    }

    /**
     * Lombok's SneakyThrows rethrows checked exceptions without declaring them, so unlike its
     * siblings this method has no throws clause.
     */
    @SneakyThrows
    @WorkerThread
    public List<Reminder> getRemindersAfter(Instant startInterval) {
        try {
            QueryBuilder<Reminder, Long> queryBuilder = mReminderDao.queryBuilder();
            // The same filter as getRemindersBetween without the upper start bound: enabled
            // reminders still active at or after the given instant.
            queryBuilder.where().ge("end_date", startInterval.toEpochMilli()).or().isNull("end_date").and().eq("flg_enabled", true);
            return queryBuilder.query();
        } catch (SQLException e) {
            throw new PersistenceException(e);
        }
    }

    @Nullable
    @WorkerThread
    public Reminder getReminderForItem(Item item) throws PersistenceException {
        try {
            Reminder reminder = null;
            // extractId gives null for an item without an id, and then the method returns null
            // without querying.
            Long itemId = mItemDao.extractId(item);
            if (itemId != null) {
                QueryBuilder<Reminder, Long> queryBuilder = mReminderDao.queryBuilder();
                queryBuilder.where().eq("item_id", itemId);
                // queryForFirst returns null when nothing matches; if several rows share an item,
                // only the first is returned.
                reminder = queryBuilder.queryForFirst();
            }
            return reminder;
        } catch (SQLException e) {
            throw new PersistenceException(e);
        }
    }

    @WorkerThread
    public void deleteReminder(Reminder reminder) throws PersistenceException {
        try {
            mReminderDao.delete(reminder);
        } catch (SQLException e) {
            throw new PersistenceException(e);
        }
    }

    @WorkerThread
    public void saveReminder(Reminder reminder) throws PersistenceException {
        try {
            // The item is saved first so that it has an id for the lookup below and for the
            // reminder's item reference.
            itemRepository.saveItem(reminder.getItem());
            // A PersistenceException from this lookup passes through, because the catch only
            // handles SQLException.
            Reminder existingReminder = getReminderForItem(reminder.getItem());
            if (existingReminder != null) {
                // Copying the existing id makes createOrUpdate update that row instead of
                // inserting a second reminder for the same item.
                reminder.setId(existingReminder.getId());
            }
            mReminderDao.createOrUpdate(reminder);
        } catch (SQLException e) {
            throw new PersistenceException(e);
        }
    }
}
