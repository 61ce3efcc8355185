/*
 * Dispatches widget binding by model type: text widgets go to PharmacyWidgetRules and button
 * widgets go to ButtonWidgetRules. Every view is then tagged with its widget's kind.
 */
package app.homescreen4

import android.view.View
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ButtonWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.TextWidget
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.WidgetRules
import javax.inject.Inject

class WidgetRulesDispatcher @Inject constructor(
    private val textWidgetRules: PharmacyWidgetRules,
    private val buttonWidgetRules: ButtonWidgetRules,
) : WidgetRules {

    override fun invoke(widgetView: View, widget: NewHomeScreenWidget, dalreZo: DalreZo) {
        if (widget is TextWidget) {
            textWidgetRules.invoke(widgetView, widget, dalreZo)
        }
        // This is a separate if rather than an else, so a widget of both types would reach both
        // handlers. ButtonWidgetRules also checks the view type itself.
        if (widget is ButtonWidget) {
            buttonWidgetRules.invoke(widgetView, widget, dalreZo)
        }
        // The tag is set even for widgets that neither handler matched.
        widgetView.tag = widget.kind
    }

}
