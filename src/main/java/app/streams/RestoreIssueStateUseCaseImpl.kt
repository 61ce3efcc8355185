/*
 * Restores the current issue from a saved Bundle into the issue repository and reports whether an
 * issue is set.
 */
package app.streams

import android.os.Bundle

import norlator.mobile.wub.de.apothekeelixier.domain.usecases.RestoreNorlatorIssueStateUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl

import javax.inject.Inject

class RestoreIssueStateUseCaseImpl @Inject constructor(private val issueRepository: IssueRepositoryImpl) : RestoreNorlatorIssueStateUseCase {

    override fun invoke(savedState: Bundle): Boolean {
        // Without the key, the repository keeps its existing issue, so the result can still be
        // true.
        if(savedState.containsKey("CURRENT_ISSUE")) {
            issueRepository.issue = savedState.getParcelable("CURRENT_ISSUE")
        }

        return issueRepository.issue != null
    }
}
