/*
 * Stores two items through the drug manager and reports only completion.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class UpdateItemPairUseCase @Inject constructor(private val drugManager: DrugManager) {
    /**
     * Single.merge subscribes to both updates and completes once both succeed. ignoreElements
     * drops their results, and either error fails the Completable.
     */
    fun updateBothItems(from: Item, to: Item): Completable = Single.merge(
            drugManager.updateItem(from),
            drugManager.updateItem(to)
    ).ignoreElements()
}
