package norlator.mobile.wub.de.apothekeelixier.ui.new_norlator.views.viewbuilders

import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ScreenWidgetViewBuilder

/**
 * Widget view builder for the norlator screen widgets
 */
interface NorlatorViewBuilder<T : NorlatorScreenWidget> : ScreenWidgetViewBuilder<T>
