/*
 * Turns a home-screen widget model into its view: text widgets get a StandardTextWidgetView scaled
 * by device type, button widgets get a view chosen by their subtype, and any other model yields
 * null. The injected DeviceType is read only for text widgets.
 */
package app.homescreen5

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ButtonWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.TextWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views.NorlatorButtonWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views.MagazinesButtonWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views.NewViewBuilder
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views.StandardButtonWidgetView
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views.StandardTextWidgetView
import javax.inject.Inject

@ActivityScope
class WidgetViewBuilder @Inject constructor(private val deviceType: DeviceType) :
    NewViewBuilder<NewHomeScreenWidget> {

    override fun getView(model: NewHomeScreenWidget, parent: ViewGroup): View? {
        // Only ButtonWidget and TextWidget are handled; callers get null for every other
        // NewHomeScreenWidget and must handle it.
        return when (model) {
            is ButtonWidget -> createButtonView(model, parent)
            is TextWidget -> createTextView(model, parent)
            else -> null
        }
    }

    private fun createTextView(model: TextWidget, parentLayout: ViewGroup): View? {
        val context = parentLayout.context
        // Tablets use a text ratio of 0.75, all other devices 0.85.
        val ratio = if (deviceType.isTablet) 0.75f else 0.85f

        val widget = StandardTextWidgetView(context).apply {
            setModel(model)
            setTextRatio(ratio)
            // Inside apply, height and width resolve to the new StandardTextWidgetView's own
            // properties, not to those of parentLayout.
            setAutoSizedTextViewIfRequiredForTextWidgets(height, width)
        }

        return widget
    }

    private fun createButtonView(model: ButtonWidget, parentLayout: ViewGroup): View? {
        val context = parentLayout.context
        // Magazines and Norlator subtypes get dedicated views; any other ButtonWidget falls
        // through to the standard button.
        return when (model) {
            is ButtonWidget.MagazinesWidget ->
                MagazinesButtonWidget(context).also { it.setModel(model) }

            is ButtonWidget.NorlatorWidget ->
                NorlatorButtonWidget(context).also { it.setModel(model) }

            else -> createStandardButton(context, model)
        }
    }

    private fun createStandardButton(context: Context, model: ButtonWidget): FrameLayout {
        return StandardButtonWidgetView(context).also { it.setModel(model) }
    }

}
