/*
 * Loads details for each drug item in turn and gathers them into one list.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class DrugDetailsLoader @Inject constructor(
    private val drugManager: DrugManager
) {
    fun loadAllDrugDetails(list: List<Item>): Single<List<Item>> {
        // concatMapSingle keeps the input order, one failed load fails the whole result, and an
        // empty input yields an empty list.
        return Observable.fromIterable(list).concatMapSingle {
            drugManager.loadDrugDetails(it)
        }.toList()
    }
}
