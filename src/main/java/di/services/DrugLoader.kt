/*
 * Loads a drug for the given string by returning the drug manager's Single unchanged. This class
 * adds no scheduling or error handling of its own.
 */
package di.services

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import io.reactivex.Single
import javax.inject.Inject

class DrugLoader @Inject constructor(
    private val drugManager: DrugManager
) : IoMainSingle<Drug, String> {

    override fun unscheduledStream(param: String): Single<Drug> {
        return drugManager.getDrug(param)
    }
}
