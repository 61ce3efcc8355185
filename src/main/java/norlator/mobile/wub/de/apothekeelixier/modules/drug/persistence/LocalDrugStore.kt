/*
 * Wraps four ORMLite DAOs for items, drugs, drug details and photos, and turns every SQLException
 * into a PersistenceException. Item reads pass through ensureOrder or ensureOrders, which fill a
 * missing order from the item's _id before the item reaches the caller. saveItem writes the item
 * row first and then its type-specific child: the drug and its details for DRUG, or the photo for
 * PHOTO. loadDrugDetails is a separate step that attaches a drug's details, looked up by PZN in
 * their own table, to an item already in hand.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.persistence

import androidx.annotation.WorkerThread
import app.torvania.support.Logger
import com.j256.ormlite.dao.Dao
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugDetails
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Photo
import norlator.mobile.wub.de.apothekeelixier.persistence.PersistenceException
import java.sql.SQLException
import javax.inject.Inject

@ApplicationScope
class LocalDrugStore @Inject constructor(mItemDao: Dao<Item, Long>,
                                         mDrugDao: Dao<Drug, String>,
                                         mDrugDetailsDao: Dao<DrugDetails, String>,
                                         mPhotoDao: Dao<Photo, Long>) {

	private val itemDao: Dao<Item, Long> = mItemDao
	private val drugDao: Dao<Drug, String> = mDrugDao
	private val drugDetailsDao: Dao<DrugDetails, String> = mDrugDetailsDao
	private val photoDao: Dao<Photo, Long> = mPhotoDao


	//ORDER

	private fun ensureOrder(item: Item?): Item? {
		// Mutates the given item in place: an item with _id 7 and a null order gets order 7, while
		// an existing order is kept. A null item gives null.
		return item?.let {
			if (it.order == null) {
				it.order = it._id
			}
			it
		}
	}

	private fun ensureOrders(itemList:List<Item>):List<Item>{
		itemList?.let {

			for (item in itemList) {
				// Same fallback as ensureOrder, applied to each element; the list itself is
				// returned unchanged, with its items mutated in place.
				if (item!!.order == null) {
					item.order = item._id
				}
			}
		}
		return itemList
	}

	@Throws(PersistenceException::class)
	@WorkerThread
	fun deleteAllItems():Boolean {
		try {
			val itemsToDelete = itemDao.queryForAll()
			val itemsToDeleteCount = itemsToDelete.size
			// Deletes exactly the rows just read, so the result is true only when every one was
			// removed: 5 read and 4 deleted gives false. An empty table gives 0 == 0, so true.
			val deletedItemsCount = itemDao.delete(itemsToDelete)
			Logger.warn("deleteAllItems done (itemsToDelete= $itemsToDeleteCount, deletedItemsCount= $deletedItemsCount)")
			return deletedItemsCount == itemsToDeleteCount
		} catch (e: SQLException) {
			throw PersistenceException(e)
		}
	}

	//FIND EXISTING ITEM

	@Throws(PersistenceException::class)
	@WorkerThread
	fun findEqualItem(data: Item): Item? {

		try {

			val dao = itemDao
			// The lookup is only possible when the injected DAO is an ItemDao; any other Dao
			// yields null, the same as finding no match.
			val equalItem = if(dao is ItemDao) dao.equalItem(data) else null
			return equalItem

		} catch (e: SQLException) {
			throw PersistenceException(e)
		}


	}

	//ALL FAVOURITES

	@Throws(PersistenceException::class)
	@WorkerThread
	fun getFavouriteItems(): List<Item> {
		try {

			val items = itemDao.queryBuilder()
					.where()
					.eq("is_favourite", true)
					.query()
			return ensureOrders(items)

		} catch (e: SQLException) {
			throw PersistenceException(e)
		}
	}

	//ITEM BY ID

	@Throws(PersistenceException::class)
	@WorkerThread
	fun getItemById(id: Long): Item? {
		return try {
			ensureOrder(itemDao.queryForId(id))
		} catch (e: SQLException) {
			throw PersistenceException(e)
		}
	}

	//ITEM BY PZN

	@Throws(PersistenceException::class)
	@WorkerThread
	fun getItemByPzn(pzn: String): Item? {
		return try {
			// Matches on the drug foreign-key column by comparing against a Drug built from the
			// PZN alone; the first matching row is returned, or null if there is none.
			ensureOrder(itemDao.queryBuilder()
					.where()
					.eq("drug", Drug(pzn))
					.queryForFirst())
		} catch (e: SQLException) {
			throw PersistenceException(e)
		}
	}

	@Throws(PersistenceException::class)
	fun loadDrugDetails(item: Item): Item {
		try {
			// Only DRUG items with a drug get details; other item types come back unchanged, and a
			// missing details row leaves the drug's details as they were.
			if (item.itemType === Item.ItemType.DRUG) {
				val drug = item.getDrug()
				if (drug != null) {
					val details = drugDetailsDao.queryForId(drug.pzn)
					if (details != null) {
						drug.details = details
					}
				}
			}
			return item
		} catch (e: SQLException) {
			throw PersistenceException(e)
		}
	}

	//SAVE ITEM

	@Throws(PersistenceException::class)
	@WorkerThread
	fun saveItem(updateItem: Item):Item {

		try {
			// Types other than DRUG and PHOTO write only this item row.
			itemDao.createOrUpdate(updateItem)
			when {
				updateItem.itemType === Item.ItemType.DRUG -> {
					drugDao.createOrUpdate(updateItem.getDrug())
					// Details are written only when both the drug and its details are non-null.
					if (updateItem.drug != null && updateItem.drug!!.details != null) {
						drugDetailsDao.createOrUpdate(updateItem.drug!!.details)
					}
				}
				updateItem.itemType === Item.ItemType.PHOTO -> {
					photoDao.createOrUpdate(updateItem.photo)
				}
			}
			return updateItem
		} catch (e: SQLException) {
			throw PersistenceException(e)
		}
	}
}
