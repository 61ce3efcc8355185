/*
 * Fetches the issue list from the service, stores its results through the caching completable, and
 * only then emits those same results.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle0
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueListElement
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueListResponse
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.endpoints.IssueService
import io.reactivex.Single
import javax.inject.Inject

class IssueListLoader @Inject constructor(
    private val issueService: IssueService,
    private val cacheNorlatorIssuesUseCase: StoreIssueDescriptorsCompletable
) : IoMainSingle0<List<IssueListElement>> {
    override fun unscheduledStream() = issueService.getIssueList()
        .flatMap { response ->
            cacheNorlatorIssuesUseCase.unscheduledStream(response.results)
                .andThen(
                    Single.fromCallable { getIssueResults(response) }
                )
        }

    private fun getIssueResults(issueListResponse: IssueListResponse) = issueListResponse.results
}
