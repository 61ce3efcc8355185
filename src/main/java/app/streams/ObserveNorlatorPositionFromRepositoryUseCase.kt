/*
 * Turns each navigation event from the position tracker into a NorlatorPosition. A NoPosition
 * event reuses the tracker's stored position. An ArticlePosition event resolves its article ID
 * against the repository's current issue and pairs that article's index with the event's page
 * position.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ObserveNorlatorPositionUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.ArticleEvent
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import io.reactivex.Observable
import javax.inject.Inject
import app.factory.activity.ArticlePositionTracker

class ObserveNorlatorPositionFromRepositoryUseCase @Inject constructor(
        private val navigationController: ArticlePositionTracker,
        private val issueRepository: IssueRepositoryImpl
) : ObserveNorlatorPositionUseCase {

    override fun unscheduledStream(): Observable<NorlatorPosition> {
        // The mapping runs once per event, so the result reflects the repository's issue at the
        // moment the event arrives.
        return navigationController.navigateRequests.map { event ->
            when (event) {
                is ArticleEvent.NoPosition -> navigationController.currentPosition.currentPosition
                is ArticleEvent.ArticlePosition -> {
                    // Needs a loaded issue. If it is null, !! throws inside map, and the exception
                    // ends the stream with an error.
                    val issue = issueRepository.issue!!
                    val article = issue.getArticle(event.articleId)
                    // An article ID not found in the issue gives NorlatorPosition.NONE instead of
                    // an error. A found article with articleIndex 3 on page position 2 gives
                    // NorlatorPosition(3, 2).
                    if (article != null) {
                        NorlatorPosition(article.articleIndex, event.pagePosition)
                    } else {
                        NorlatorPosition.NONE
                    }
                }
            }
        }
    }
}
