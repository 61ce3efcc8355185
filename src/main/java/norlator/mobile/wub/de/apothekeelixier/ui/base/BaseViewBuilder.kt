package norlator.mobile.wub.de.apothekeelixier.ui.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Widget
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo

/**
 * Builds the view of one widget of a magazine page or of the home screen.
 */
abstract class BaseViewBuilder<T : Widget> {

    /**
     * Creates the view for [model], laid out for [parentLayout], or returns null when there is nothing to show.
     */
    abstract fun createView(model: T, parentLayout: ViewGroup, ctx: Context, pharmacy: DalreZo?): View?
}
