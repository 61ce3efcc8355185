/*
 * Writes the current issue from IssueRepositoryImpl into the given Bundle as a Parcelable under
 * CURRENT_ISSUE, the same key IssueStateSaver uses, so either implementation fills the same entry.
 */
package app.streams

import android.os.Bundle
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.SaveNorlatorIssueStateUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl
import javax.inject.Inject

class NorlatorIssueStateSaver @Inject constructor(
        private val issueRepository: IssueRepositoryImpl
) : SaveNorlatorIssueStateUseCase {
    override fun invoke(outState: Bundle) {
        outState.putParcelable("CURRENT_ISSUE", issueRepository.issue)
    }
}
