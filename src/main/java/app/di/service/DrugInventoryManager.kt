/*
 * Wraps the drug inventory repository with reads, updates and deletes keyed by PZN, returned as
 * RxJava Single and Completable. Decrements go through updateInventory with a negated amount, and
 * deleteByItem checks the item type before it deletes.
 */
package app.di.service

import app.torvania.support.Logger
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem
import inventory.DrugInventory
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

@ApplicationScope
class DrugInventoryManager @Inject constructor(private val drugInventoryRepository: DrugInventory) {

	/**
	 * The amount is negated, so a decrement of 2.0 reaches the repository update as -2.0.
	 */
	fun decrementInventory(pzn: String, amount: Double): Single<DrugInventoryItem> {
		return updateInventory(pzn, -amount)
	}

	fun deleteByItem(item: Item): Completable {
		// The type check runs on subscription. A non-drug item makes the Completable fail with
		// IllegalArgumentException, and nothing is deleted.
		return Single.fromCallable { checkDrugItem(item) }
				.flatMapCompletable({ item.drug?.pzn?.let { drugInventoryRepository.deleteByPzn(it) }})
	}

	fun getInventoryItem(pzn: String): Single<DrugInventoryItem> = drugInventoryRepository.getByPzn(pzn)

	fun updateInventory(pzn: String, amount: Double): Single<DrugInventoryItem> {
		return drugInventoryRepository.updateByPzn(pzn, amount)
				.doOnSuccess { value ->
					Logger.warn("Incrementing inventory for PZN=" + pzn + " amount after change =" + value.availableAmount)
				}
	}

	fun saveInventoryItem(item: DrugInventoryItem): Completable {
		// ignoreElement drops the stored value, so callers only learn whether the update
		// succeeded.
		return drugInventoryRepository.update(item).ignoreElement()
	}

	private fun checkDrugItem(item: Item) {
		if (item.itemType != Item.ItemType.DRUG) {
			throw IllegalArgumentException("Drug is not PZN based")
		}
	}
}
