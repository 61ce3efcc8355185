/*
 * Restores the current issue from a saved Bundle entry and reports whether the repository now
 * holds an issue.
 */
package app.streams

import android.os.Bundle
import article.ArticleRepository
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.RestoreNorlatorIssueStateUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.Issue
import javax.inject.Inject

class RestoreNorlatorIssueStateUseCaseImpl @Inject constructor(
        private val issueRepository: ArticleRepository
) : RestoreNorlatorIssueStateUseCase {

    override fun invoke(savedState: Bundle): Boolean {
        // Without the key, the repository's existing issue is left alone, so the result is true if
        // an issue was already set.
        if (savedState.containsKey("CURRENT_ISSUE")) {
            // If the key is present with a null value, the repository's issue is overwritten with
            // null and the method returns false.
            issueRepository.issue = savedState.getParcelable<Issue>("CURRENT_ISSUE")
        }
        return issueRepository.issue != null
    }
}
