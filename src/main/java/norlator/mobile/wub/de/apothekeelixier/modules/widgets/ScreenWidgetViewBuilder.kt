package norlator.mobile.wub.de.apothekeelixier.modules.widgets

import android.view.View
import android.view.ViewGroup

/**
 * Builds the view of a screen widget (home screen or issue page) for the layout it is placed in;
 * null when the widget has no view.
 */
interface ScreenWidgetViewBuilder<T> {
    /**
     * Callers must handle a null result before placing the view anywhere.
     */
    fun getView(model: T, parentLayout: ViewGroup): View?
}
