/*
 * Wraps another home-screen layout and rewrites its widget list on every read, passing the
 * background image through untouched. The widgets getter runs four steps in order. It drops null
 * and non-addable widgets, then applies the app-config offers and news switches to containers. It
 * then turns offer buttons into preorder buttons when offers are disabled, and finally drops
 * NORLATOR-kind widgets unless this is a non-universal tablet. Nothing is cached, so each read
 * repeats the rule and config lookups.
 */
package homescreen

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetKind
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.business.WidgetVisibilityRules
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ButtonWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.ContainerWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.HomeScreenLayoutInterface
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NullWidget
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.PharmacyAppConfig

class FilteredHomeScreenLayout(
    private val homeScreeLayoutInterface: HomeScreenLayoutInterface,
    private val appConfig: PharmacyAppConfig,
    private val rules: WidgetVisibilityRules,
    private val isUniversal: Boolean,
    private val deviceType: DeviceType
) : HomeScreenLayoutInterface {

    /**
     * NORLATOR widgets survive only when isUniversal is false and the device is a tablet; for
     * example, isUniversal false on a non-tablet still removes them.
     */
    private fun filterNonNorlatorWidgets(widgets: List<NewHomeScreenWidget>): List<NewHomeScreenWidget> =
        if (isUniversal || !deviceType.isTablet) {
            widgets.filter { widget ->
                widget.kind != WidgetKind.NORLATOR
            }
        } else {
            widgets
        }

    private fun redirectDisabledOffers(
        widgets: List<NewHomeScreenWidget>
    ): List<NewHomeScreenWidget> =
        widgets.map { widget ->
            val offersDisabled = rules.isDisabled(WidgetKind.OFFERS)
            val isOffer = widget.kind == WidgetKind.OFFERS
            val isStandardButtonWidget = widget is ButtonWidget.StandardButtonWidget
            // Only standard button widgets are redirected; other offer-kind widgets pass through
            // unchanged even when offers are disabled.
            if (offersDisabled && isOffer && isStandardButtonWidget) {
                (widget as ButtonWidget.StandardButtonWidget).copy(kind = WidgetKind.PREORDER)
            } else {
                widget
            }
        }

    private fun filterAddableWidgets(widgets: List<NewHomeScreenWidget>):
        List<NewHomeScreenWidget> =
        widgets.filter { widget ->
            widget !is NullWidget && rules.shoulAddWidgetToHomeScreen(widget)
        }

    private fun applyContainerSettings(widgetList: List<NewHomeScreenWidget>):
        List<NewHomeScreenWidget> {
        val containerWidgets = widgetList.filterIsInstance<ContainerWidget>()
        // A container keeps offers or news only when both the app config and the container enable
        // them; for example, container offers true with config offers disabled gives false.
        val newContainers = containerWidgets.map { containerWidget ->
            val offers = appConfig.specialOffers.enabled && containerWidget.offers
            val news = appConfig.news.enabled && containerWidget.news

            containerWidget.copy(offers = offers, news = news)
        }
        val nonContainers = widgetList.filter { it !is ContainerWidget }
        // Rebuilt containers are placed after all other widgets, so their original positions are
        // lost; with no containers the input list is returned as it was.
        val newWidgets = if (newContainers.isNotEmpty()) {
            nonContainers + newContainers
        } else {
            widgetList
        }

        return newWidgets
    }

    override val backgroundImage: String?
        get() = homeScreeLayoutInterface.backgroundImage

    override val widgets: List<NewHomeScreenWidget>
        get() {
            val widgets = homeScreeLayoutInterface.widgets
            val addable = filterAddableWidgets(widgets)
            val containers = applyContainerSettings(addable)
            val offers = redirectDisabledOffers(containers)
            val nonNorlator = filterNonNorlatorWidgets(offers)
            return nonNorlator
        }
}
