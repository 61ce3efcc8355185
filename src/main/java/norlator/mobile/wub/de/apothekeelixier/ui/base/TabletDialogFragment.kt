package norlator.mobile.wub.de.apothekeelixier.ui.base

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.LayoutRes
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import javax.inject.Inject

/**
 * A screen that tablets show as a dialog and phones embed as a full screen: added to a container it
 * shows as a plain view, shown with `show()` it is a dialog. [deviceType] tells the two apart.
 */
abstract class TabletDialogFragment(@LayoutRes contentLayoutId: Int) : BaseDialogFragment(contentLayoutId) {

    @Inject
    lateinit var deviceType: DeviceType

    override fun onStart() {
        super.onStart()
        // Only when shown as a dialog: embedded, the screen has no dialog window to size.
        if (showsDialog) {
            updateDialogSize()
        }
    }

    /**
     * Sizes the dialog window when the screen is shown as a dialog; by default it fills the screen of a phone.
     */
    open fun updateDialogSize() {
        // On a tablet the window keeps the size its dialog theme gives it.
        if (!deviceType.isTablet) dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    /**
     * Filled by findViewCached and holds views of the current view only, until clearViewCache
     * empties it.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Finds the view with [id] in this screen's view once and keeps it until [clearViewCache].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T =
        viewCache.getOrPut(id) { requireView().findViewById<T>(id) } as T

    /**
     * Drops the views a subclass keeps cached; subclasses call it when their view is destroyed.
     */
    open fun clearViewCache() {
        viewCache.clear()
    }
}
