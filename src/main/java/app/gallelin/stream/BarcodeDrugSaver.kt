/*
 * Resolves a PZN to a drug and saves it in the leaflets history as a pending item, reporting only
 * completion or the lookup's error.
 */
package app.gallelin.stream

import di.services.DrugLoader
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Item
import norlator.mobile.wub.de.apothekeelixier.modules.leaflets.business.LeafletsHistoryManager
import io.reactivex.Completable
import javax.inject.Inject

class BarcodeDrugSaver @Inject constructor(
    private val searchDrugByPznUseCase: DrugLoader,
    private val leafletsHistoryManager: LeafletsHistoryManager
) {

    fun saveBarcodeDrug(pzn: String): Completable {
        return searchDrugByPznUseCase
            .unscheduledStream(pzn)
            .flatMapCompletable { barcodeDrug ->
                leafletsHistoryManager.savePendingDrugItem(Item().apply { drug = barcodeDrug })
                // The save runs inside the lambda when the drug arrives, and the returned
                // Completable then finishes at once.
                Completable.complete()
            }
    }
}
