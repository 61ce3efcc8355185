/*
 * Makes widget rules a function type of view and widget, so instances are invoked directly.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.screenwidgetrules

import android.view.View
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget

/**
 * Rules that can be applied to a [NorlatorScreenWidget]
 */
interface NorlatorScreenWidgetRules : (View, NorlatorScreenWidget) -> Unit {
    override fun invoke(view: View, widget: NorlatorScreenWidget)

    companion object {
        // Rules whose invoke does nothing, for callers that need an instance but no changes.
        val noOpRules: NorlatorScreenWidgetRules = object : NorlatorScreenWidgetRules {
            override fun invoke(view: View, widget: NorlatorScreenWidget) {
            }
        }
    }
}
