/*
 * Writes the current issue from ArticleRepository into the given Bundle as a Parcelable under the
 * key CURRENT_ISSUE.
 */
package app.streams

import android.os.Bundle
import article.ArticleRepository
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.SaveNorlatorIssueStateUseCase
import javax.inject.Inject

class IssueStateSaver @Inject constructor(
        private val issueRepository: ArticleRepository
) : SaveNorlatorIssueStateUseCase {
    override fun invoke(outState: Bundle) {
        // Whatever reads this Bundle back must use the same key.
        outState.putParcelable("CURRENT_ISSUE", issueRepository.issue)
    }
}
