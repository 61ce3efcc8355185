/*
 * Contract for reading, saving and deleting leaflet history records as RxJava streams, plus
 * storing and reading back a pending drug item. getPendingDrugItem returns a Maybe, which can
 * complete without an item, while savePendingDrugItem returns nothing.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface LeafletsHistoryManager {

    fun getAll(): Single<List<LeafletHistory>>
    fun getFor(item: Item): Single<LeafletHistory>
    fun save(leaflet: LeafletHistory): Completable
    fun delete(leaflet: LeafletHistory): Completable
    fun savePendingDrugItem(drugItem: Item)
    fun getPendingDrugItem(): Maybe<Item>
}
