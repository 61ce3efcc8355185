package norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.views

import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.NewHomeScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ScreenWidgetViewBuilder

/**
 * Widget view builder for the widgets of the (JSON) home screen
 */
interface NewViewBuilder<T : NewHomeScreenWidget> : ScreenWidgetViewBuilder<T>
