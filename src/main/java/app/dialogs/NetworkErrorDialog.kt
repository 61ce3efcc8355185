/*
 * Shows a non-cancelable network error dialog with a retry button. It hands back a Disposable
 * whose disposal dismisses the dialog, so the caller can tie the dialog's lifetime to its own
 * subscriptions.
 */
package app.dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables

class NetworkErrorDialog @Inject constructor(private val activity: AppCompatActivity) {
    fun showNetworkErrorDialog(onPositive: () -> Unit): Disposable = run {
        val dialog = activity.styledAlertDialog()
            .setIcon(R.mipmap.ic_launcher)
            .setMessage(R.string.pharmacy_download_network_error)
            .setTitle(R.string.pharmacy_downlaod_network_error_title)
            .setCancelable(false)
            .setPositiveButton(R.string.alert_dialog_retry)  { di, _ -> invokePositive(onPositive, di) }
            .create()
        // The dialog is shown before the Disposable is built, so it is already visible when the
        // caller gets the handle.
        dialog.show()
 Disposables.fromAction { dismissDlg(dialog) } }

    private fun invokePositive(onPositive: () -> Unit, di: DialogInterface) = onPositive()

    private fun dismissDlg(dlg: AlertDialog) = dlg.dismiss()

}
