/*
 * Loads full details for an item, and the path depends on how the item is stored. An item without
 * an id is looked up among favourites by PZN. A drug is loaded by id and then refreshed from the
 * network. Any other item passes through unchanged. A failed network refresh falls back to the
 * copy loaded from the database.
 */
package app.drug

import app.drug.RefreshDrugItemSingle as ReloadDrugItemFromNetworkUseCase
import app.streams.FavouriteDrugByPzn
import app.ui.helpers.logError
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Single
import javax.inject.Inject

class DrugDetailsLoader @Inject constructor(private val itemInFavouritesUseCase: FavouriteDrugByPzn,
                                            private val reloadDrugItemFromNetworkUseCase: ReloadDrugItemFromNetworkUseCase,
                                            private val loadDrugDataByIdUseCase: LoadItemDetailsUseCase) : IoMainSingle<Item, Item> {

    override fun unscheduledStream(item: Item): Single<Item> {
        // When the favourites lookup finds nothing, switchIfEmpty emits the passed item unchanged.
        if (item._id == null) {
            // A missing drug or pzn is looked up as an empty string.
            return itemInFavouritesUseCase.unscheduledStream(item.drug?.pzn ?: "")
                    .flatMap { loadDetails(it).toMaybe() }.switchIfEmpty(Single.just(item))
        } else if (item.isDrug) {
            return loadDetails(item)
        } else {
            return Single.fromCallable { item }
        }
    }

    /**
     * Requires a non-null _id. A reload error is logged and replaced by the database copy, so only
     * the database load can fail this Single.
     */
    private fun loadDetails(param: Item) = loadDrugDataByIdUseCase.unscheduledStream(param._id!!)
            .flatMap { drugItemFromDB ->
                reloadDrugItemFromNetworkUseCase.unscheduledStream(drugItemFromDB)
                        .onErrorResumeNext { _ ->
                            logError("could not refresh drug info for ${param.drug?.name ?: ""}")
                            Single.just(drugItemFromDB)
                        }
            }
}
