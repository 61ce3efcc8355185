/*
 * Exposes a stream of articles from the issue repository for one position: each article the
 * repository announces as available passes through only when its articleIndex equals the requested
 * pos.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ObserveNorlatorArticlesStreamUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.NorlatorIssueRepository
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.Issue
import io.reactivex.Observable
import javax.inject.Inject

class ArticleStreamUseCase @Inject constructor(
    private val issueRepository: NorlatorIssueRepository<Article, Issue>
) : ObserveNorlatorArticlesStreamUseCase<Article> {

    /**
     * An article with any other index is dropped, so this stream may never emit anything for a
     * given pos.
     */
    override fun unscheduledStream(pos: Int): Observable<Article> =
        issueRepository
            .articleAvailableObservable
            .filter { it.articleIndex == pos }
}
