package app.streams

import article.ArticleRepository
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.CurrentIssueArticleCountUseCase
import javax.inject.Inject

/**
 * [CurrentIssueArticleCountUseCase] which gets the current cached issue's article count
 */
class IssueArticleCount @Inject constructor(
    private val issueRepository: ArticleRepository
) : CurrentIssueArticleCountUseCase {

    /**
     * Returns 0 when no issue is cached or the cached issue has no article id list.
     */
    override fun invoke(): Int =
        issueRepository.issue?.articleIdList?.size ?: 0
}
