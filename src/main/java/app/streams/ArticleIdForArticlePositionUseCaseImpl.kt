/*
 * Looks up the article ID at a given position in the repository's current issue. The lookup is
 * wrapped in a Maybe, so it runs only when someone subscribes.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ArticleIdForArticlePositionUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl
import io.reactivex.Maybe
import javax.inject.Inject

class ArticleIdForArticlePositionUseCaseImpl @Inject constructor(
        private val issueRepository: IssueRepositoryImpl
) : ArticleIdForArticlePositionUseCase {

    override fun unscheduledStream(articlePosition: Int): Maybe<String> {
        return Maybe.fromCallable { articleIdAt(articlePosition) }
    }

    /**
     * Returns null when no issue is loaded or it has no article ID list. Maybe.fromCallable turns
     * that null into an empty completion.
     */
    private fun articleIdAt(position: Int): String? {
        return issueRepository.issue
                ?.articleIdList
                ?.get(position)
    }
}
