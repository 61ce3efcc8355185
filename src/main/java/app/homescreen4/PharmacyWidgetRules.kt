/*
 * Fills a homescreen text widget's heading and body from pharmacy data, and gives only the
 * emergency-service widget a click action. invoke casts the view to StandardTextWidgetView and the
 * model to TextWidget, so any other type fails with a ClassCastException. Text is set before the
 * listener is bound. A click first goes through a location permission request. Its callback then
 * routes through the widget kind's AppNavigation and the injected navigator.
 */
package app.homescreen4

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.torvania.support.PermissionRequester
import app.navigation3.PharmacyNavigator
import app.pharmacy.weekday.PharmacyFormatter
import org.threeten.bp.LocalDate
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.TextWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views.StandardTextWidgetView
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.WidgetRules
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import javax.inject.Inject

class PharmacyWidgetRules @Inject constructor(
    private val navigationHelper: PharmacyNavigator
) : WidgetRules {

    override fun invoke(widgetView: View, widget: NewHomeScreenWidget, dalreZo: DalreZo) {
        with(widgetView as StandardTextWidgetView) {
            updateTextWidget(this, dalreZo, widget as TextWidget)
            bindClickListener(this, widget, dalreZo)
        }
    }

    private fun bindClickListener(view: StandardTextWidgetView, widget: NewHomeScreenWidget, pharmacy: DalreZo) {
        // Other widget kinds get no listener from this method, so whatever listener their view
        // already has stays in place.
        if (widget is TextWidget.EmergencyServiceWidget) {
            view.setOnTextWidgetClickListener(createClickListener(view, pharmacy))
        }
    }

    private fun createClickListener(view: StandardTextWidgetView, pharmacy: DalreZo): (View) -> Unit {
        // The clicked view's context must be an Activity and the widget's parent must be a
        // ViewGroup, because both are passed to PermissionRequester.
        return {
            val activity = it.context as Activity
            val parentView = view.parent as ViewGroup
            val description = it.context.getString(R.string.permission_location)
            // Navigation to the emergency service only happens once the location permission was handled
            PermissionRequester.requestPermission(activity, parentView, description) {
                // The body text is read when the permission callback runs, not when the listener
                // is bound.
                if (view.bodyText.isNotEmpty()) {
                    openWidgetNavigation(WidgetKind.EMERGENCY_WIDGET, pharmacy)
                }
            }
        }
    }

    /**
     * Any kind without a branch here, including the emergency widget, gets an empty body.
     */
    private fun getBodyText(context: Context, pharmacy: DalreZo, model: TextWidget): String = when (model) {
        is TextWidget.OpeningHoursWidget ->
            PharmacyFormatter.openingHoursWithoutClosing(pharmacy.openingHours, context)
        is TextWidget.TodayOpeningHoursWidget ->
            PharmacyFormatter.formatTodayOpeningHours(LocalDate.now(), pharmacy.openingHours, context)
        is TextWidget.InfoWidget ->
            PharmacyFormatter.pharmacyInfo(pharmacy, model.compact)
        else -> ""
    }

    /**
     * Both opening-hours kinds share one heading resource, while the info widget uses the
     * pharmacy's own name.
     */
    private fun getHeadingText(context: Context, pharmacy: DalreZo, model: TextWidget): String = when (model) {
        is TextWidget.OpeningHoursWidget,
        is TextWidget.TodayOpeningHoursWidget -> context.resources.getString(R.string.hs_open_hrs_heading)
        is TextWidget.EmergencyServiceWidget -> context.resources.getString(R.string.hs_emergency_heading)
        is TextWidget.InfoWidget -> pharmacy.name
        else -> ""
    }

    private fun updateTextWidget(view: StandardTextWidgetView, pharmacy: DalreZo, widget: TextWidget) {
        view.setHeadingText(getHeadingText(view.context, pharmacy, widget))
        view.setBodyText(getBodyText(view.context, pharmacy, widget))
    }

    /**
     * Returns without navigating if the kind has no navigation target or there is no pharmacy.
     */
    private fun openWidgetNavigation(kind: WidgetKind, pharmacy: DalreZo?) {
        val appNavigation = kind.appNavigation
        when {
            appNavigation == AppNavigation.NO_NAVIGATION -> return
            pharmacy == null                             -> return
            else                                         -> navigationHelper.navigateTo(appNavigation, pharmacy)
        }
    }
}
