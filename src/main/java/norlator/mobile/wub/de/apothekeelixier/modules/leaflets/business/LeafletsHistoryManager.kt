package norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business

import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.domain.LeafletHistory

import io.reactivex.Completable
import io.reactivex.Maybe as d_2
import io.reactivex.Single as h_2

interface LeafletsHistoryManager {

    fun getAll(): h_2<List<LeafletHistory>>
    fun getFor(item: Item): h_2<LeafletHistory>
    fun save(leaflet: LeafletHistory): Completable
    fun delete(leaflet: LeafletHistory): Completable
    fun savePendingDrugItem(drugItem: Item)
    fun getPendingDrugItem(): d_2<Item>
}
