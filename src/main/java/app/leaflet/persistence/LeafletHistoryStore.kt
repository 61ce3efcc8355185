/*
 * Stores leaflet history rows and a one-shot pending drug item for the leaflets feature. Each
 * public query or change is wrapped in an Rx Single or Completable, so the DAO work runs only when
 * subscribed and on the subscriber's scheduler. DAO errors come back as PersistenceException. The
 * pending item is held in memory, handed out once by getPendingDrugItem and then reset.
 */
package app.leaflet.persistence

import com.j256.ormlite.dao.Dao

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence.LocalDrugStore
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business.LeafletsHistoryManager
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory
import norlator.mobile.wub.de.apothekeelixier.persistence.PersistenceException

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.sql.SQLException

import javax.inject.Inject

@ApplicationScope
class LeafletHistoryStore @Inject constructor(
    private val itemRepository: LocalDrugStore,
    private val itemDao: Dao<Item, Long>,
    private val leafletDao: Dao<LeafletHistory, Long>
) : LeafletsHistoryManager {

    /**
     * Volatile so a value set by savePendingDrugItem on one thread is seen by getPendingDrugItem
     * on another.
     */
    @Volatile
    private var pendingDrugItem = Item.NULL_ITEM

    override fun getAll(): Single<List<LeafletHistory>> {
        return Single.fromCallable { queryAllLeaflets() }
    }

    override fun save(leaflet: LeafletHistory): Completable {
        return Completable.fromCallable { saveLeaflet(leaflet) }
    }

    override fun delete(leaflet: LeafletHistory): Completable {
        return Completable.fromCallable { deleteLeaflet(leaflet) }
    }

    override fun getFor(item: Item): Single<LeafletHistory> {
        return Single.fromCallable { queryLeafletForItem(item) }
    }

    /**
     * An item whose itemType is null counts as no pending item, so the Maybe completes empty
     * without resetting anything.
     */
    override fun getPendingDrugItem(): Maybe<Item> = if (pendingDrugItem.itemType != null) getSafePendingItem() else Maybe.empty()

    override fun savePendingDrugItem(drugItem: Item) {
        pendingDrugItem = drugItem
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun saveLeaflet(leaflet: LeafletHistory): Dao.CreateOrUpdateStatus {
        // The item is saved before the leaflet that refers to it. Any Throwable is wrapped, so a
        // null leaflet.item also surfaces as PersistenceException.
        try {
            itemRepository.saveItem(leaflet.item!!)
            return leafletDao.createOrUpdate(leaflet)
        } catch (ex: Throwable) {
            throw PersistenceException(ex)
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun queryLeafletForItem(item: Item): LeafletHistory {
        try {
            // extractId gives null for an item with no id yet, which yields LeafletHistory.NULL. A
            // matching row that is missing also yields NULL, so callers never receive null.
            itemDao.extractId(item)?.let {
                return leafletDao.queryBuilder().where().eq("item_id", it).queryForFirst() ?: LeafletHistory.NULL
            }

            return LeafletHistory.NULL
        } catch (ex: SQLException) {
            throw PersistenceException(ex)
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun queryAllLeaflets(): List<LeafletHistory> {
        try {
            return leafletDao.queryForAll()
        } catch (ex: SQLException) {
            throw PersistenceException(ex)
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun getSafePendingItem(): Maybe<Item> {
        // Copies the item before resetting the field, so the item is consumed. A second call
        // returns empty until savePendingDrugItem runs again.
        val pendingDrugItemCopy = pendingDrugItem.copy()
        pendingDrugItem = Item.NULL_ITEM

        return Maybe.just(pendingDrugItemCopy)
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun deleteLeaflet(leaflet: LeafletHistory): Int {
        try {
            return leafletDao.delete(leaflet)
        } catch (ex: SQLException) {
            throw PersistenceException(ex)
        }
    }
}
