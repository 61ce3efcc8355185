/*
 * Reports whether an item is a favourite that is not a drug, by taking the base stream's boolean
 * and clearing it for drug items.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Single
import javax.inject.Inject

class NonDrugFavouriteStream @Inject constructor(private val baseUseCase: ReminderVisibilityUseCase) :
        IoMainSingle<Boolean, Item> {
    override fun unscheduledStream(param: Item): Single<Boolean> = baseUseCase.unscheduledStream(param)
            .map { isFavorite -> isFavorite && param.itemType != Item.ItemType.DRUG }
}
