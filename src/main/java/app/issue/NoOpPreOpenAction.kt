/*
 * Default preOpen step for IssueOpenHandler; it does nothing with the descriptor.
 */
package app.issue

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor

internal object NoOpPreOpenAction : (IssueDescriptor) -> Unit {
    override operator fun invoke(ignored: IssueDescriptor) {}
}
