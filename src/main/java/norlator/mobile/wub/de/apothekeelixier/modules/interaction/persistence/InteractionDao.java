/*
 * Persists interaction entries and their child interaction items through ORMLite, overriding the
 * create, update and delete hooks of CascadeDao. On create or update, the incoming entry's item
 * list is synced against the stored one in a single transaction. Referenced drugs and items are
 * written first, then each child item is created if absent, stored children that are no longer
 * listed are deleted, and the entry is refreshed. On delete, the children currently held by the
 * entry are removed. The three extra DAOs are built once in the constructor from the same
 * connection source.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.interaction.persistence;

import androidx.annotation.Keep;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item;
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionEntry;
import norlator.mobile.wub.de.apothekeelixier.modules.interaction.domain.InteractionItem;
import norlator.mobile.wub.de.apothekeelixier.persistence.CascadeDao;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

@Keep
public class InteractionDao extends CascadeDao<InteractionEntry, Long> {

    private Dao<InteractionItem, Long> mInteractionItemDao;
    private Dao<Drug, String> mDrugDao;
    private Dao<Item, Long> mItemDao;

    public InteractionDao(final ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, InteractionEntry.class);
        mInteractionItemDao = DaoManager.createDao(connectionSource, InteractionItem.class);
        mDrugDao = DaoManager.createDao(connectionSource, Drug.class);
        mItemDao = DaoManager.createDao(connectionSource, Item.class);
    }

    @Override
    protected void createCascade(final InteractionEntry data) throws SQLException {
        if (data == null) {
            return;
        }

        // When the item list is null nothing is synced, so the stored children stay untouched.
        if (data.getItems() != null) {
            //correct delete of old items
            TransactionManager.callInTransaction(getConnectionSource(), () -> {

                // If the entry is not stored yet, a new empty entry stands in for the old one.
                InteractionEntry old = queryForId(data.getDbId());
                if (old == null) {
                    old = new InteractionEntry();
                }

                // Holds the ids of the stored children; any id still here after the next loop is
                // no longer in the new list.
                Set<Long> oldIds = new HashSet<>(data.getItems().size());
                for (InteractionItem interactionItem : old.getItems()) {
                    oldIds.add(interactionItem.getDbId());
                }

                for (InteractionItem item : data.getItems()) {
                    // Ids in the new list are kept. For example, stored {1,2,3} and new {2,3,new}
                    // leaves {1} for deletion. The back-reference makes the child row point at
                    // this entry.
                    oldIds.remove(item.getDbId());
                    item.setInteractionEntry(data);

                    //no cascade so we have to try to create it
                    if (item.getItem().getItemType() == Item.ItemType.DRUG) {
                        // The drug row must exist before the item that references it, so a drug
                        // item writes or updates its drug first.
                        mDrugDao.createOrUpdate(item.getItem().getDrug());
                    }

                    // The item is written before the interaction item that refers to it. Existing
                    // rows are left unchanged, since createIfNotExists does not update.
                    mItemDao.createIfNotExists(item.getItem());

                    mInteractionItemDao.createIfNotExists(item);
                }

                // Removes the stored children that the new list dropped.
                for (Long oldId : oldIds) {
                    mInteractionItemDao.deleteById(oldId);
                }

                // Reloads the entry from the database so that its fields match what was just
                // stored.
                refresh(data);

                return null;
            });

        }
    }

    @Override
    protected void deleteCascade(final InteractionEntry data) throws SQLException {
        if (data == null) {
            return;
        }

        // Deletes the children held in the entry object, not a fresh query of the stored ones.
        mInteractionItemDao.delete(data.getItems());
    }

    @Override
    protected void updateCascade(final InteractionEntry data) throws SQLException {
        // Update reuses the create sync, so both paths diff the lists and delete stale children in
        // the same way.
        createCascade(data);
    }
}
