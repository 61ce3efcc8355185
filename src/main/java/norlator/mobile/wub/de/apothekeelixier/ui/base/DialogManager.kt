package norlator.mobile.wub.de.apothekeelixier.ui.base

import android.app.Dialog

/**
 * Keeps the dialogs shown for a screen, so that they can be dismissed together when the screen goes away.
 */
class DialogManager {

    private val dialogs = mutableListOf<Dialog>()

    fun addDialog(dialog: Dialog) {
        // Drops dialogs that are no longer showing, so the list does not grow with every dialog
        // shown.
        dialogs.removeAll { !it.isShowing }
        dialogs += dialog
    }

    fun dismissAll() {
        dialogs.filter { it.isShowing }.forEach { it.dismiss() }
        dialogs.clear()
    }
}
