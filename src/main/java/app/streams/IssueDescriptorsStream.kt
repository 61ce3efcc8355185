/*
 * Loads the stored issue descriptors that have an issue id, keeps the first numIssuesCached of
 * them in repository order, deletes the rest from the repository, then emits the kept descriptors
 * one by one. loadIssueDescriptors splits the list, and deleteOldestIssues performs the deletions
 * and passes the kept list through. unscheduledStream chains the two inside fromCallable, so
 * nothing is read or deleted until the Flowable is subscribed.
 */
package app.streams

import app.torvania.support.Logger
import issues.IssueDescriptorRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainFlowable0
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named

/**
 * Finds locally cached issues and make sure numIssuesCached is not exceeded
 */
class IssueDescriptorsStream @Inject constructor(@Named("NUM_ISSUES_CACHED") private val numIssuesCached: Int,
                                                 private val issueDescriptorRepository: IssueDescriptorRepository)
    : IoMainFlowable0<IssueDescriptor> {

    override fun unscheduledStream(): Flowable<IssueDescriptor> {
        return Flowable.fromCallable { loadIssueDescriptors() }
                .flatMap { (issuesSorted, issuesToCleanup) ->
                    Flowable.fromCallable { deleteOldestIssues(issuesToCleanup, issuesSorted) }
                            .flatMap { ok -> Flowable.fromIterable(ok)
                            }
                }
    }

    private fun loadIssueDescriptors(): Pair<List<IssueDescriptor>, List<IssueDescriptor>> {
        val issues = issueDescriptorRepository.all.filter { x -> x.issueId != null }

        // With no issues both lists are empty, so the stream completes without emitting anything.
        if (issues.isEmpty()) return listOf<IssueDescriptor>() to listOf<IssueDescriptor>()

        val issuesSize = issues.size
        val result: Pair<List<IssueDescriptor>, List<IssueDescriptor>>
        // the first numIssuesCached issues are kept, the rest gets cleaned up
        if (issuesSize > numIssuesCached) {
            val maxIndex = numIssuesCached - 1
            val issuesSorted = issues.toList()
            val lastIndex = issuesSorted.lastIndex

            if (maxIndex >= lastIndex)
                throw IllegalArgumentException("Split index should be below " + issues + " total size ")

            // Example: with numIssuesCached 3 and five issues, indices 0..2 are kept and 3..4 go
            // to cleanup; with four issues, maxIndex 2 equals lastIndex minus one, so only the
            // last issue is cleaned up.
            val output1 = issuesSorted.slice(0..maxIndex)
            val output2 = if (maxIndex == lastIndex.dec())
                listOf(issuesSorted.last())
            else
                issuesSorted.slice(maxIndex + 1..lastIndex)

            result = output1 to output2
        } else
            result = issues to listOf()

        return result
    }

    /**
     * Every deletion finishes before any kept descriptor is emitted, and a null issueId throws and
     * fails the stream.
     */
    private fun deleteOldestIssues(issuesToCleanup: List<IssueDescriptor>, issuesSorted: List<IssueDescriptor>): List<IssueDescriptor> {
        // delete oldest Issues in database
        issuesToCleanup.forEach { issue ->
            val issueId = issue.issueId!!
            Logger.warn("Delete issue: $issueId")
            issueDescriptorRepository.delete(issue)
        }
        return issuesSorted
    }
}
