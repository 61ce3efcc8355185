/*
 * Opens a selected issue in one of two issue screens and then finishes the current activity. The
 * handler is itself a descriptor-to-Unit function, so it can serve directly as a list click
 * listener. Each selection runs preOpen first, then picks and starts a screen.
 */
package app.issue

import androidx.fragment.app.FragmentActivity
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.issue.IssueActivity
import norlator.mobile.wub.de.apothekeelixier.ui.kiosk.KioskActivity
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.issue.IssueActivityV2

class IssueOpenHandler(
    private val activity: FragmentActivity,
    private val preOpen: (IssueDescriptor) -> Unit = NoOpPreOpenAction
) : (IssueDescriptor) -> Unit {

    private fun openIssueActivity(dataItem: IssueDescriptor, useV2: Boolean) {
        if (useV2) {
            IssueActivityV2.startIssue(activity, dataItem, true)
        } else {
            IssueActivity.start(activity, dataItem, true)
        }
    }

    fun handleIssueSelected(dataItem: IssueDescriptor) {
        preOpen(dataItem)

        // The current screen decides which one opens. IssueActivityV2 keeps V2 and IssueActivity
        // keeps the old screen. KioskActivity reads USE_V2_IMPLEMENTATION from its extras, and
        // false is used when extras are missing.
        val v2Intent = when (activity) {
            is IssueActivityV2 -> true
            is IssueActivity -> false
            is KioskActivity -> activity.intent.extras?.getBoolean("USE_V2_IMPLEMENTATION", false)
                ?: false
            else -> false
        }

        openIssueActivity(dataItem, v2Intent)
        // Finishing after the start call removes the current screen once the issue screen is
        // launched.
        activity.finish()
    }

    override operator fun invoke(descriptor: IssueDescriptor) {
        handleIssueSelected(descriptor)
    }
}
