/*
 * Sets an item's favourite flag and stores the item.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Completable
import javax.inject.Inject

class SetItemFavouriteUseCase @Inject constructor(private val drugManager: DrugManager) {
    /**
     * The flag is set on the passed item itself before the update, so the caller's object is
     * changed even if the update fails.
     */
    fun updateFavourite(item: Item, favorite: Boolean): Completable = drugManager.updateItem(item.also {
        it.favorite = favorite
    }).ignoreElement()
}
