/*
 * Emits the page position of each ArticlePosition navigate request whose articleId occurs in the
 * given directory path.
 */
package app.streams

import app.factory.activity.ArticlePositionTracker
import norlator.mobile.wub.de.apothekeelixier.commons.UnscheduledObservable
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.ArticleEvent.ArticlePosition
import io.reactivex.Observable
import javax.inject.Inject

class PagePositionStream @Inject constructor(private val navigationController: ArticlePositionTracker) :
        UnscheduledObservable<Int, String> {

    override fun unscheduledStream(dirPath: String): Observable<Int> {

        return navigationController.navigateRequests
                .filter {
                    // contains is a substring test, so an articleId appearing anywhere in dirPath
                    // matches, and the map lambda repeats the cast because this type check does
                    // not carry over to it.
                    it is ArticlePosition && dirPath.contains(it.articleId)
                }
                .map {
                    ((it as ArticlePosition).pagePosition)
                }
    }
}
