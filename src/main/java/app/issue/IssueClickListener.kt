/*
 * Adapts a descriptor callback to View.OnClickListener. It keeps the descriptor captured at bind
 * time and ignores the clicked view.
 */
package app.issue

import android.view.View
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor

internal class IssueClickListener(
    private val clickListener: (IssueDescriptor) -> Unit,
    private val descriptor: IssueDescriptor)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        clickListener(descriptor)
    }
}
