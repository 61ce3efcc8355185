package app.streams

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.FetchSession
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import issue.IssueDownloader
import javax.inject.Inject

/**
 * this streams handles fetching of Issues and triggers the download of the issue using the IssueDownloader
 */
class IssueFetcher @Inject constructor(private val issueDownloader: IssueDownloader) {

    /**
     * passes to the parameters and the fetchSession to the download see [IssueDownloader.loadIssue]
     *
     * @param descriptor the descriptor for the loading of the issue
     */
    fun fetch(descriptor: IssueDescriptor, fetchSession: FetchSession) {
        try {
            issueDownloader.loadIssue(descriptor, fetchSession.src)
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures thrown while starting the download go to the session's src via onError, so
            // its subscribers see them instead of the caller.
            fetchSession.src.onError(e)
        }
    }
}
