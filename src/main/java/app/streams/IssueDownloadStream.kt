/*
 * Exposes the issue downloader's progress as an Observable of Int values, adding no work or
 * scheduling of its own.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0
import io.reactivex.Observable
import issue.IssueDownloader
import javax.inject.Inject

class IssueDownloadStream @Inject constructor(private val issueDownloader: IssueDownloader) : IoMainObservable0<Int> {

    override fun unscheduledStream(): Observable<Int> {
        return issueDownloader.getDownloadProgress()
    }
}
