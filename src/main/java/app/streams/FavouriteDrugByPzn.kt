/*
 * Looks up one favourite item by PZN: it loads the favourite list, keeps entries whose drug pzn
 * equals the argument, and emits the first match or completes empty.
 */
package app.streams

import app.drug.FavouriteItemsUseCase
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainMaybe
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Maybe
import javax.inject.Inject

class FavouriteDrugByPzn @Inject constructor(
    private val favouriteItemsUseCase: FavouriteItemsUseCase
) : IoMainMaybe<String, Item> {

    override fun unscheduledStream(pznToSearch: String): Maybe<Item> {
        return favouriteItemsUseCase.loadFavouriteItems()
            .map { it.filter { drug -> drug.drug?.pzn == pznToSearch } }
            .flatMapMaybe { list ->
                when (list.isNotEmpty()) {
                    // When several items share the PZN, only the first in list order is emitted.
                    true -> Maybe.fromCallable { list.first() }
                    else -> Maybe.empty<Item>()
                }
            }
    }
}
