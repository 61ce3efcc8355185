package norlator.mobile.wub.de.apothekeelixier.ui.base

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import android.view.View
import android.view.ViewGroup

/**
 * A dialog that can also be embedded: added to a container of its host it shows as a plain view,
 * shown with `show()` it is a dialog.
 */
abstract class BaseEmbeddedFragment(@LayoutRes contentLayoutId: Int = 0) : BaseDialogFragment(contentLayoutId) {

    /**
     * Sets the theme of the dialog; call it before the dialog is created.
     */
    fun setDialogStyle(@StyleRes theme: Int) = setStyle(STYLE_NORMAL, theme)

    /**
     * Drops the views a subclass keeps cached; subclasses call it when their view is destroyed.
     */
    open fun clearViewCache() {
    }

    /**
     * Lets a view that clips itself (the picker's rings) draw past the bounds of the dialog's frames.
     */
    fun clippingController() = ClippingController

    object ClippingController {
        /**
         * Turns off clipping on every ancestor, so the view can draw outside its own bounds. Call
         * it once the view is attached, because before that it has no parent.
         */
        fun attach(view: View) {
            var parent = view.parent
            // Stops at the first parent that is not a ViewGroup, which is the view root.
            while (parent is ViewGroup) {
                parent.clipChildren = false
                parent.clipToPadding = false
                parent = parent.parent
            }
        }
    }
}

typealias BaseDialogFragment2 = BaseEmbeddedFragment
