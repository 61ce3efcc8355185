package inventory

import com.j256.ormlite.dao.Dao
import io.reactivex.Completable
import io.reactivex.Single
import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import javax.inject.Inject

/**
 * The stock of each drug (by PZN), kept in the DrugInventoryItem table.
 */
@ApplicationScope
class DrugInventory @Inject constructor(private val dao: Dao<DrugInventoryItem, String>) {

    /**
     * The stock of [pzn]; [DrugInventoryItem.NULL] when none was recorded.
     */
    fun getByPzn(pzn: String): Single<DrugInventoryItem> =
        Single.fromCallable { dao.queryForId(pzn) ?: DrugInventoryItem.NULL }

    /**
     * Changes the stock of [pzn] by [amount] (never below 0) and stores it.
     */
    fun updateByPzn(pzn: String, amount: Double): Single<DrugInventoryItem> =
        Single.fromCallable { dao.queryForId(pzn) ?: DrugInventoryItem(pzn) }
            .flatMap { item ->
                item.incrementAmount(amount)
                // When no stock was recorded, a new item for the PZN is changed and stored here.
                update(item)
            }

    /**
     * createOrUpdate inserts a row for a new PZN and overwrites an existing one. The same item is
     * returned after it is written.
     */
    fun update(item: DrugInventoryItem): Single<DrugInventoryItem> =
        Single.fromCallable {
            dao.createOrUpdate(item)
            item
        }

    /**
     * Deleting a PZN that has no row deletes nothing and raises no error.
     */
    fun deleteByPzn(pzn: String): Completable =
        Completable.fromAction { dao.deleteById(pzn) }

    fun allItems(): Single<List<DrugInventoryItem>> =
        Single.fromCallable { dao.queryForAll() }
}
