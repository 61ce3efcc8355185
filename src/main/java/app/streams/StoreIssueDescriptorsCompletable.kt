/*
 * Takes a downloaded issue list and keeps the numIssuesCached most recently modified entries. It
 * turns them into descriptors with the injected format and resolution, keeps those the repository
 * reports as new, and passes them to the notifier. After that succeeds, it records the current
 * time as the last update.
 */
package app.streams

import issues.IssueDescriptorRepository
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainCompletable
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.NewIssueNotifier
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueListElement
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Named
import org.threeten.bp.Instant

class StoreIssueDescriptorsCompletable @Inject constructor(
        @Named("NUM_ISSUES_CACHED") private val numIssuesCached: Int,
        private val issueDescriptorRepository: IssueDescriptorRepository,
        private val format: IssueDescriptor.Format,
        private val resolution: IssueDescriptor.Resolution,
        private val newIssueNotificationManager: NewIssueNotifier
) : IoMainCompletable<List<IssueListElement>> {


    override fun unscheduledStream(downloaded: List<IssueListElement>): Completable {
        return Completable.fromCallable { notifyNewIssues(downloaded) }
                .doOnComplete { markIssuesUpdated() }
    }

    private fun markIssuesUpdated() {
        issueDescriptorRepository.setLastUpdated(Instant.now())
    }

    private fun notifyNewIssues(downloadedIssues: List<IssueListElement>) {
        // The reversed comparator sorts by lastModifiedAt, newest first. With five issues and
        // numIssuesCached of 3, the three most recent are kept. A shorter list is kept whole, and
        // a negative count makes take throw.
        downloadedIssues.sortedWith(IssueLastModifiedComparator().reversed())
                .take(numIssuesCached)
                .map { IssueDescriptor(it.issueId, format, resolution) }
                .filter { issueDescriptorRepository.isNewIssue(it) }
                .apply { newIssueNotificationManager.showNewIssueNotification(this) }
    }

    class IssueLastModifiedComparator : Comparator<IssueListElement> {
        override fun compare(first: IssueListElement, second: IssueListElement): Int {
            // compareValues orders null below any value, so after reversal entries with a null
            // lastModifiedAt come last and are the first to be dropped by take.
            return compareValues(first.lastModifiedAt, second.lastModifiedAt)
        }
    }
}
