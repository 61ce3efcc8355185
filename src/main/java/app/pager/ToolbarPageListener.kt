/*
 * Page-change listener that asks the given toolbar activity to refresh its toolbar each time a
 * pager page becomes selected.
 */
package app.pager

import norlator.mobile.wub.de.apothekeelixier.ui.base.ToolbarBaseActivity
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SimplePageChangeListener

class ToolbarPageListener(
    private val activity: ToolbarBaseActivity
) : SimplePageChangeListener() {

    override fun onPageSelected(position: Int) {
        activity.updateToolbar()
    }
}
