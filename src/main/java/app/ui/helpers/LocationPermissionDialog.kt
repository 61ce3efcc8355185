/*
 * Asks the user for location access with a dialog that cannot be cancelled. The positive button
 * requests the permissions, which default to fine and coarse location. The negative button runs
 * the given callback, which does nothing by default.
 */
package app.ui.helpers

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import de.wortundbildverlag.mobil.torvania.R
import dialogs.AlertDialogBuilder
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

public class LocationPermissionDialog(private val activity: Activity, private val permissions: Array<String> = defaultPermissions, private val onNegative: (DialogInterface, Int) -> Unit = NoOpClickListener) {
    /**
     * The dialog is handed to the activity's dialog manager only when the activity is a
     * BaseActivity; otherwise only the returned Disposable can close it.
     */
    fun showDialog(): Disposable {
        val builder: AlertDialog.Builder = AlertDialogBuilder.newBuilder(activity)
            .setTitle(R.string.dlg_location_needed_title)
            .setMessage(R.string.permission_location)
            .setCancelable(false)
        val onNegative = this.onNegative
        // The permission result reaches the activity's onRequestPermissionsResult with request
        // code 0.
        val dialog = builder
            .setNegativeButton(R.string.dlg_location_needed_dismiss_text, onNegative)
            .setPositiveButton(R.string.ok_label) { _, _ -> ActivityCompat.requestPermissions(activity, permissions, 0) }
            .show()
        (activity as? BaseActivity)?.dialogManager()?.addDialog(dialog)

        // Disposing the result dismisses the dialog, so a CompositeDisposable cleared with the
        // screen also closes it; fromAction runs the dismiss only once.
        return Disposables.fromAction { dialog.dismiss() }
    }

    companion object {
        private val defaultPermissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
