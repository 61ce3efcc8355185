/*
 * Maps navigation requests from the position tracker to NorlatorPositions, looking up articles
 * through ArticleRepository's issue with findArticle. NoPosition events pass through the tracker's
 * current position, and unknown article IDs map to NONE.
 */
package app.streams

import article.ArticleRepository
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ObserveNorlatorPositionUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.ArticleEvent
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import io.reactivex.Observable
import javax.inject.Inject
import app.factory.activity.ArticlePositionTracker

class ObserveNorlatorPositionUseCaseImpl @Inject constructor(
    private val navigationController: ArticlePositionTracker,
    private val issueRepository: ArticleRepository
) : ObserveNorlatorPositionUseCase {

    override fun unscheduledStream(): Observable<NorlatorPosition> {
        // Inside with, navigateRequests and currentPosition both refer to the tracker's members.
        return with(navigationController) {
            navigateRequests.map { event ->
                when (event) {
                    is ArticleEvent.NoPosition -> currentPosition.currentPosition
                    is ArticleEvent.ArticlePosition -> {
                        // Throws if no issue has been loaded yet. The throw happens per event, so
                        // the stream keeps working until the first ArticlePosition arrives without
                        // an issue, and then fails.
                        val issue = issueRepository.issue!!
                        val article = issue.findArticle(event.articleId)
                        if (article != null) {
                            // The article's index within the issue is combined with the page
                            // position carried by the event, for example index 0 and page 5 give
                            // NorlatorPosition(0, 5).
                            NorlatorPosition(article.articleIndex, event.pagePosition)
                        } else {
                            NorlatorPosition.NONE
                        }
                    }
                }
            }
        }
    }
}
