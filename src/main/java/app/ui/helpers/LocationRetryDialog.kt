/*
 * Shows a dialog that cannot be cancelled, asking whether to retry getting the location. Yes runs
 * onPositive and No goes back in the activity. The returned Disposable dismisses the dialog, so
 * callers can close it along with their other subscriptions.
 */
package app.ui.helpers

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import de.wortundbildverlag.mobil.torvania.R
import dialogs.AlertDialogBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class LocationRetryDialog(
    private val activity: Activity,
    private val onPositive: (DialogInterface) -> Unit
) {

    private fun onNoClicked(di: DialogInterface, i: Int) {
        // The back action runs before the dialog is dismissed.
        activity.onBackPressed()
        di.dismiss()
    }

    private fun onYesClicked(di: DialogInterface, i: Int) {
        onPositive.invoke(di)
        di.dismiss()
    }

    private fun dismissDialog(dialog: AlertDialog) {
        dialog.dismiss()
    }

    fun show(): Disposable {
        val alertDialog = AlertDialogBuilder.create(activity)
            .setTitle(R.string.failed_to_acquire_the_location)
            .setCancelable(false)
            .setMessage(R.string.would_you_like_to_try_again)
            .setNegativeButton(R.string.button_no) { dialog, which -> onNoClicked(dialog, which) }
            .setPositiveButton(R.string.button_yes) { dialog, which -> onYesClicked(dialog, which) }
            .show()

        (activity as? BaseActivity)?.themer?.applyTo(alertDialog)
        // Disposing dismisses the dialog, because setCancelable(false) stops it closing through
        // back or an outside touch.
        return Disposables.fromAction {
            dismissDialog(alertDialog)
        }
    }
}
