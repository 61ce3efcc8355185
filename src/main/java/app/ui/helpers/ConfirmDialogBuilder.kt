/*
 * Shows a retry dialog after a connection error and returns a Disposable that dismisses it. The
 * confirm and deny lambdas run with the DialogInterface as receiver, so they can dismiss the
 * dialog themselves.
 */
package app.ui.helpers

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * Asks, after a failed connection, whether to try again: [confirm] retries, [deny] gives up.
 * [show] returns a [Disposable] that dismisses the dialog.
 */
class ConfirmDialogBuilder(
    private val context: Context,
    private val confirm: DialogInterface.() -> Unit,
    private val deny: DialogInterface.() -> Unit = {}
) {

    companion object {
        /**
         * Lets callers write ConfirmDialogBuilder(activity) { ... } with only a retry action; deny
         * stays a no-op.
         */
        operator fun invoke(activity: Activity, onConfirm: (DialogInterface) -> Unit) =
            ConfirmDialogBuilder(activity as Context, onConfirm)
    }

    fun show(): Disposable {
        // The dialog cannot be cancelled, so it closes only through a button or through the
        // returned Disposable.
        val dialog = context.styledAlertDialog()
            .setTitle(R.string.pharmacy_downlaod_network_error_title)
            .setMessage(R.string.ar_error_no_connection)
            .setCancelable(false)
            .setNegativeButton(R.string.cancel_label) { di, _ -> di.deny() }
            .setPositiveButton(R.string.alert_dialog_retry) { di, _ -> di.confirm() }
            .show()
        (context as? BaseActivity)?.themer?.themeDialog(dialog)
        return Disposables.fromAction { dialog.dismiss() }
    }
}
