package app.widgets.rules

import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ButtonWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ContainerWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NullWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.TextWidget
import p5.b_2

object NewHomeScreenWidgetType : WidgetType<NewHomeScreenWidget>() {

    fun buildWidgetType() = b_2.b(NewHomeScreenWidget::class.java, "kind")
        .c(NullWidget)
        .e(ContainerWidget::class.java, "containerWidget")
        .e(TextWidget.InfoWidget::class.java, "infoWidget")
        .e(TextWidget.EmergencyServiceWidget::class.java, "emergencyService")
        .e(TextWidget.OpeningHoursWidget::class.java, "openingHours")
        .e(TextWidget.TodayOpeningHoursWidget::class.java, "todayOpeningHours")
        .e(ButtonWidget.MagazinesWidget::class.java, "auButton")
        .e(ButtonWidget.NorlatorWidget::class.java, "norlatorButton")
        .e(ButtonWidget.LinkWidget::class.java, "linkButton")
        .e(ButtonWidget.ChatButtonWidget::class.java, "chatButton")
        .let { factory ->
            // All these labels share the standard button subtype; each step yields the next factory.
            arrayOf(
                "medicationButton",
                "preorderButton",
                "augmentedRealityButton",
                "requestCallbackButton",
                "packageInsertButton",
                "newsButton",
                "interactioncheckButton",
                "serviceButton",
                "mapAndDirectionsButton",
                "emailButton",
                "glossaryButton",
                "medicalPlantsButton",
                "laboratoryValuesButton",
                "privacyButton",
                "imprintButton",
                "infoAndSettingsButton",
                "advisoryArticlesButton",
                "homePageButton",
                "specialOffersButton",
                "shopButton",
                "picture"
            ).fold(factory) { widgetFactory, label -> widgetFactory.e(ButtonWidget.StandardButtonWidget::class.java, label) }
        }
}
