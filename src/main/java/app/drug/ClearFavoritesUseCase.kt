/*
 * Clears the favorite flag on each given item and saves the items one after another, completing
 * once every update has finished.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class ClearFavoritesUseCase @Inject constructor(
    private val drugManager: DrugManager
)  {
    /**
     * concatMap runs the updates one at a time in list order, and an empty list completes at once.
     */
    fun clearFavorites(items: List<Item>): Completable = Observable.fromIterable(items).concatMap {
        it.favorite = false
        drugManager.updateItem(it).toObservable()
    }.ignoreElements()
}
