/*
 * Reports how many article ids the repository's current issue lists, returning 0 when there is no
 * issue or it has no id list.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.CurrentIssueArticleCountUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl
import javax.inject.Inject

class CurrentIssueArticleCount @Inject constructor(private val issueRepository: IssueRepositoryImpl) : CurrentIssueArticleCountUseCase {
    override fun invoke(): Int {
        return issueRepository.issue?.articleIdList?.size ?: 0
    }
}
