/*
 * A predicate that keeps drug items whose available stock is below a fraction of one package.
 */
package app.di.service

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.druginventory.domain.DrugInventoryItem
import javax.inject.Inject
import javax.inject.Named

class LowStockFilter @Inject constructor(
    @Named("DRUG_INVENTORY_ORDER_THRESHOLD") private val orderNotificationThreshold: Float
) : Function1<Pair<Item, DrugInventoryItem>, Boolean> {
	/**
	 * Non-countable drugs are always rejected. With package size 100 and threshold 0.2 the limit
	 * is 20, so 15 available passes and 25 does not.
	 */
	override fun invoke(pair: Pair<Item, DrugInventoryItem>): Boolean {
		if (pair.first.drug!!.isPackageCountable) {
			return pair.second.availableAmount < (pair.first.drug!!.getPackageSizeNumericValue() * orderNotificationThreshold)
		}
		return false
	}
}
