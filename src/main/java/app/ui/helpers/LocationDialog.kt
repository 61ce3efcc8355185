/*
 * Shows a dialog that the user cannot cancel, saying that location access is needed. One button
 * opens the system location settings, and the other runs an optional caller action that does
 * nothing by default. show returns a Disposable that dismisses the dialog, so the caller can close
 * it when its own scope ends.
 */
package app.ui.helpers

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import de.wortundbildverlag.mobil.torvania.R

import dialogs.AlertDialogBuilder.create as createDialogBuilder

import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class LocationDialog(
        private val activity: Activity,
        private val onNegative: (DialogInterface, Int) -> Unit = { _, _ -> }
) {
    // Starts the system location-settings screen from the activity. The dialog and button index
    // passed in are not used here.
    private fun openLocationSettings(di: DialogInterface, i: Int) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivity(intent)
    }

    private fun dismissDialog(dialog: AlertDialog) {
        dialog.dismiss()
    }

    fun show(): Disposable {
        // Because setCancelable(false) is set, back presses and taps outside do not close the
        // dialog, so the user has to answer with one of the two buttons.
        val dialog = createDialogBuilder(activity)
                .setTitle(R.string.dlg_location_needed_title)
                .setCancelable(false)
                .setMessage(R.string.dlg_location_needed_message)
                .setNegativeButton(R.string.dlg_location_needed_dismiss_text, onNegative)
                .setPositiveButton(R.string.dlg_location_needed_accept_text, ::openLocationSettings)
                .show()

        (activity as? BaseActivity)?.themer?.themeDialog(dialog)

        // Disposing the returned handle dismisses the dialog whether or not the user has answered.
        return Disposables.fromAction { dismissDialog(dialog) }
    }
}
