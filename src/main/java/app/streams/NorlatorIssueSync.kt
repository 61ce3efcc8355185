/*
 * Refreshes the cached issue list from the network when needed and then streams the cached issue
 * descriptors. A check decides whether a download is due, and a copy made by withForceNetwork
 * downloads even when the check says no. Downloaded results are only cached and are never emitted
 * directly.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainFlowable0
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueListElement
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class NorlatorIssueSync constructor(
    private val flgForceNetwork: Boolean,
    private val trimCachedNorlatorIssuesUseCase: IssueDescriptorsStream,
    private val downloadAndCacheNorlatorIssues: IssueListLoader,
    private val shouldDownloadNewNorlatorIssues: IssueDescriptorUpdateCheck
) : IoMainFlowable0<IssueDescriptor> {

    @Inject constructor(
            trimCachedNorlatorIssuesUseCase: IssueDescriptorsStream,
        downloadAndCacheNorlatorIssues: IssueListLoader,
        shouldDownloadNewNorlatorIssues: IssueDescriptorUpdateCheck
    ) : this(false, trimCachedNorlatorIssuesUseCase, downloadAndCacheNorlatorIssues, shouldDownloadNewNorlatorIssues)

    fun withForceNetwork(): NorlatorIssueSync {
        // Returns a new instance that shares the same collaborators and leaves this one unchanged.
        return NorlatorIssueSync(true, trimCachedNorlatorIssuesUseCase, downloadAndCacheNorlatorIssues,
        shouldDownloadNewNorlatorIssues)
    }

    override fun unscheduledStream(): Flowable<IssueDescriptor> {
        // The check runs first in every case. If the check or the download fails, the error ends
        // the stream and the cache is never read.
        return shouldDownloadNewNorlatorIssues.unscheduledStream().flatMap { downloadNew ->
            if (flgForceNetwork || downloadNew) {
                downloadAndCacheNorlatorIssues.unscheduledStream()
            } else {
                Single.just(emptyList<IssueListElement>())
            }
        }.toFlowable().flatMap {
            // discard network results either way
            trimCachedNorlatorIssuesUseCase.unscheduledStream()
        }
    }
}
