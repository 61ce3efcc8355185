package norlator.mobile.wub.de.apothekeelixier.domain.usecases

/**
 * Returns the number of articles available in the current Norlator issue.
 */
interface CurrentIssueArticleCountUseCase : () -> Int
