/*
 * Function-type interface: a rule set can be called directly or passed wherever a (View,
 * NewHomeScreenWidget, DalreZo) -> Unit is expected, and empty() hands out a shared no-op.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import android.view.View
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo

/**
 * Rules applied to the view of a home screen widget for the current pharmacy.
 */
interface WidgetRules : (View, NewHomeScreenWidget, DalreZo) -> Unit {
    override fun invoke(widgetView: View, widget: NewHomeScreenWidget, dalreZo: DalreZo)

    companion object {
        // Holds no state, so one instance serves every caller.
        private val noOpRules: WidgetRules = object : WidgetRules {
            override fun invoke(widgetView: View, widget: NewHomeScreenWidget, dalreZo: DalreZo) {
            }
        }

        fun empty(): WidgetRules = noOpRules
    }
}
