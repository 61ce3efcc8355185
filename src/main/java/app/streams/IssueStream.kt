/*
 * Injectable IssueFetchSource built on the aliased IssueRepositoryImpl, with no behaviour of its
 * own.
 */
package app.streams

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.IssueRepositoryImpl as IssueRepository
import javax.inject.Inject

class IssueStream @Inject constructor(
  issueRepository: IssueRepository,
): IssueFetchSource(issueRepository)
