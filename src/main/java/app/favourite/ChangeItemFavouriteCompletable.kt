/*
 * Marks every item in a list as favourite, one at a time, as a Completable whose scheduling comes
 * from IoMainCompletable.
 */
package app.favourite

import app.drug.SetItemFavouriteUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class ChangeItemFavouriteCompletable @Inject constructor(private val changeItemFavouriteUseCase: SetItemFavouriteUseCase)
    : IoMainCompletable<List<Item>> {

    /**
     * Updates run in order; the first failure ends the stream before later items, and an empty
     * list completes at once.
     */
    override fun unscheduledStream(items: List<Item>): Completable = Flowable.fromIterable(items)
            .concatMapCompletable { item -> changeItemFavouriteUseCase.updateFavourite(item, true) }

}
