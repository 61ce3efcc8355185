package app.ui.helpers

import android.content.Context
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * Tells that the item could not be put into the reservation (the server refused it).
 * [show] returns a [Disposable] that dismisses the dialog.
 */
class ErrorDialogBuilder(private val context: Context) {

    fun show(): Disposable {
        // Cancelable by default, so back or an outside touch also closes it without OK.
        val dialog = context.styledAlertDialog()
            .setTitle(R.string.blocked_form_preorder_dialog_title)
            .setMessage(R.string.preorder_cannot_add_this_item)
            .setPositiveButton(R.string.ok) { di, _ -> di.dismiss() }
            .show()
        (context as? BaseActivity)?.themer?.themeDialog(dialog)
        // Disposing closes the dialog even if OK was never pressed.
        return Disposables.fromAction { dialog.dismiss() }
    }
}
