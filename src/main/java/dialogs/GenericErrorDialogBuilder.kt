/*
 * Shows a themed error dialog with only an OK button and returns a Disposable that closes it.
 */
package dialogs

import android.content.Context
import de.wortundbildverlag.mobil.torvania.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * Tells that an unknown error occurred.
 */
class GenericErrorDialogBuilder(private val context: Context) {

    /**
     * The dialog is already visible when this returns; setting a null listener on OK just closes
     * it.
     */
    fun show(): Disposable {
        val dialog = context.styledAlertDialog()
            .setTitle(R.string.preorder_title_error_5_0_0)
            .setMessage(R.string.unknown_error_occurred)
            .setPositiveButton(R.string.ok_label, null)
            .show()
        (context as? BaseActivity)?.themer?.themeDialog(dialog)
        // Disposing dismisses the dialog, so callers can tie its lifetime to their own
        // disposables.
        return Disposables.fromAction { dialog.dismiss() }
    }
}
