/*
 * Routes a search query either to a PZN lookup or to a name search, using PznUtil.isPzn to choose.
 * A PZN lookup yields one drug, which is wrapped in a one-element list so that both branches emit
 * List<Drug>. A name search's list passes through unchanged.
 */
package app.di.factories

import app.torvania.support.PznUtil
import di.services.DrugLoader
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import io.reactivex.Single
import javax.inject.Inject

/*
* Workflow:
*   * if PZN  ---> Single<List<Drug>> ---> Drug -> List<Drug>
*   * else    ---> Single<List<Drug>>
* */

class DrugsOrPznSearch @Inject constructor(
    private val searchDrugsByNameUseCase: DrugNameSearch,
    private val searchDrugByPznUseCase: DrugLoader,
    private val pznUtil: PznUtil) : IoMainSingle<List<Drug>, String> {

    /**
     * fromCallable defers the PZN check until subscription, so the check runs again for every
     * subscriber instead of once when the stream is built.
     */
    override fun unscheduledStream(query: String) =
            Single.fromCallable { pznUtil.isPzn(query) }
                .flatMap(PznQueryRouter(searchDrugByPznUseCase, searchDrugsByNameUseCase, query))


    /**
     * Holds the query so that the boolean from the PZN check alone picks the branch; a new router
     * is built on each call.
     */
    private class PznQueryRouter(
        private val searchDrugByPznUseCase: DrugLoader,
        private val searchDrugsByNameUseCase: DrugNameSearch,
        private val query: String) : ((Boolean) -> Single<List<Drug>>) {

        override fun invoke(queryIsPznQuery: Boolean): Single<List<Drug>> {
            return if (queryIsPznQuery) {
                // Only this branch adds a mapping step, turning the single drug into a list.
                searchDrugByPznUseCase.unscheduledStream(query).map(DrugToListMapper)
            } else {
                searchDrugsByNameUseCase.unscheduledStream(query)
            }
        }

        private object DrugToListMapper : ((Drug) -> List<Drug>) {

            override fun invoke(drug: Drug) = listOf(drug)
        }

    }
}
