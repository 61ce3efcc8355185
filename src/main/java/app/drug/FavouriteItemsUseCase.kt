/*
 * Reads the favourite items from the drug manager and fills in their drug details through the
 * loader. It then emits the items sorted in ascending order of their order value.
 */
package app.drug

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Single
import app.streams.DrugDetailsLoader
import javax.inject.Inject

class FavouriteItemsUseCase @Inject constructor(
    private val drugManager: DrugManager,
    private val loadDrugDetailsFromItemsListUseCase: DrugDetailsLoader
) {

    fun loadFavouriteItems(): Single<List<Item>> =
        drugManager
            .favouriteItems
            .flatMap(loadDrugDetailsFromItemsListUseCase::loadAllDrugDetails)
            .map { it.sortedBy(Item::order) }

}
