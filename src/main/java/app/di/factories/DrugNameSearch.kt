/*
 * Runs a name search for the query through the drug manager and emits only the results list taken
 * from the paged search result it returns.
 */
package app.di.factories

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.PagedSearchResult
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.local.Drug
import io.reactivex.Single
import javax.inject.Inject

class DrugNameSearch @Inject constructor(private val drugManager: DrugManager) : IoMainSingle<List<Drug>, String> {

    override fun unscheduledStream(query: String): Single<List<Drug>> =
        drugManager
            .findDrugByName(query, 1)
            .map(PagedResultsExtractor)

    /**
     * Stateless function object reused on every call; it keeps the results of the paged result and
     * drops the rest of the paging wrapper.
     */
    private object PagedResultsExtractor : ((PagedSearchResult<Drug>) -> List<Drug>) {

        override fun invoke(pagedResult: PagedSearchResult<Drug>): List<Drug> = pagedResult.results
    }
}
