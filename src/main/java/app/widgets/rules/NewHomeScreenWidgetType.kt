/*
 * Builds a Moshi polymorphic adapter factory that turns home screen widget JSON into concrete
 * widget classes by reading the "kind" label. Unrecognised labels decode to the shared NullWidget
 * object instead of failing. Each specialised widget gets its own label, while the long tail of
 * plain button labels is folded onto one StandardButtonWidget class.
 */
package app.widgets.rules

import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ButtonWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ContainerWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NullWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.TextWidget
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * A single shared instance; the type argument ties it to the NewHomeScreenWidget model family.
 */
object NewHomeScreenWidgetType : WidgetType<NewHomeScreenWidget>() {

    /**
     * Each call returns a new factory, which only takes effect once added to a Moshi builder;
     * registering a label twice makes withSubtype throw IllegalArgumentException while the factory
     * is built.
     */
    fun buildWidgetType() = PolymorphicJsonAdapterFactory.of(NewHomeScreenWidget::class.java, "kind")
        .withDefaultValue(NullWidget)
        .withSubtype(ContainerWidget::class.java, "containerWidget")
        .withSubtype(TextWidget.InfoWidget::class.java, "infoWidget")
        .withSubtype(TextWidget.EmergencyServiceWidget::class.java, "emergencyService")
        .withSubtype(TextWidget.OpeningHoursWidget::class.java, "openingHours")
        .withSubtype(TextWidget.TodayOpeningHoursWidget::class.java, "todayOpeningHours")
        .withSubtype(ButtonWidget.MagazinesWidget::class.java, "auButton")
        .withSubtype(ButtonWidget.NorlatorWidget::class.java, "norlatorButton")
        .withSubtype(ButtonWidget.LinkWidget::class.java, "linkButton")
        .withSubtype(ButtonWidget.ChatButtonWidget::class.java, "chatButton")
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
            ).fold(factory) { widgetFactory, label -> widgetFactory.withSubtype(ButtonWidget.StandardButtonWidget::class.java, label) }
        }
}
