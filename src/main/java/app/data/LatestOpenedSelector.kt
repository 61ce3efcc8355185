/*
 * Selects the most recently opened issue that is not new from a non-empty list, starting from the
 * first element as the default.
 */
package app.data

import app.ui.helpers.dateToLocalDateTime as toDateTime
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor

object LatestOpenedSelector : (List<IssueDescriptor>) -> IssueDescriptor {

    override fun invoke(issueDescriptors: List<IssueDescriptor>): IssueDescriptor {
        if (issueDescriptors.isEmpty()) {
            throw RuntimeException("There are no issues available")
        }

        // The first element is returned when no later non-new descriptor exists, even if it is
        // itself new.
        var selectedDescriptor = issueDescriptors[0]

        issueDescriptors.forEach { descriptor ->
            val descriptorLastOpened = descriptor.lastOpened!!
            val descriptorLastOpenedDate = descriptorLastOpened.toDateTime()
            val compareDate = selectedDescriptor.lastOpened!!.toDateTime()

            // Because isAfter is strict, the earlier-listed descriptor wins a tie.
            if (!descriptor.isNewIssue() && descriptorLastOpenedDate.isAfter(compareDate)) {
                selectedDescriptor = descriptor
            }
        }

        return selectedDescriptor
    }

}
