/*
 * Opens a popover dialog when the first child of a popover widget's container is tapped. The
 * dialog fragment wraps a PopOverView built from the widget and is shown through the hosting
 * activity's support fragment manager. Views that are not ViewGroups and other widget types are
 * ignored.
 */
package app.widget.screen

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorPopoverWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.popover.PopOverView
import norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.screenwidgetrules.NorlatorScreenWidgetRules
import app.ui.helpers.showIn
import app.popover.PopOverDialogFragment
import javax.inject.Inject

class PopoverWidgetRules @Inject constructor() : NorlatorScreenWidgetRules {


    override fun invoke(view: View, widget: NorlatorScreenWidget) {
        if (view !is ViewGroup || widget !is NorlatorPopoverWidget) {
            return
        }
        // The listener goes on child 0, not on the container; with no children, getChildAt returns
        // null and this line throws.
        view.getChildAt(0).setOnClickListener {
            showPopover(widget, view, it)
        }
    }

    private fun showPopover(widget: NorlatorScreenWidget, view: View, it: View?) {
        // The view's context must be an AppCompatActivity; any other context makes the cast throw
        // ClassCastException.
        PopOverDialogFragment.newInstance(
            PopOverView(widget as NorlatorPopoverWidget)
        ).showIn(
            (view.context as AppCompatActivity).supportFragmentManager
        )
    }
}
