/*
 * Turns an article position into the article id of the current issue, as a Maybe computed when
 * subscribed.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ArticleIdForArticlePositionUseCase
import article.ArticleRepository
import io.reactivex.Maybe
import javax.inject.Inject

class ArticleIdLookup @Inject constructor(
    private val issueRepository: ArticleRepository
) : ArticleIdForArticlePositionUseCase {

    override fun unscheduledStream(articlePosition: Int): Maybe<String> =
        Maybe.fromCallable { lookupArticleId(articlePosition) }

    /**
     * Yields null when there is no issue or no id list, so the Maybe completes empty; a position
     * outside the list throws and errors the stream.
     */
    private fun lookupArticleId(articlePosition: Int) =
        issueRepository.issue?.articleIdList?.get(articlePosition)
}
