/*
 * Loads the user's favourite items and turns them into drug list rows in two chained steps.
 */
package app.streams

import app.drug.FavouriteItemsUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.DrugListItem
import io.reactivex.Single
import javax.inject.Inject

class FavouriteDrugListStream @Inject constructor(
    private val loadFavouriteItemsUseCase: FavouriteItemsUseCase,
    private val itemToDrugListModelUseCase: ItemToDrugListModelUseCase
) : IoMainSingle0<List<DrugListItem>> {

    /**
     * The model builder starts only after the load succeeds, and an error from either step ends
     * the Single with that error.
     */
    override fun unscheduledStream(): Single<List<DrugListItem>> {
        return loadFavouriteItemsUseCase.loadFavouriteItems()
            .flatMap { Items ->
                itemToDrugListModelUseCase.buildDrugList(Items)
            }
    }
}
