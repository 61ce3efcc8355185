/*
 * Shows a modal alert saying online data could not be loaded, with one OK button whose own click
 * handler does nothing. showLoadError builds and shows the dialog at once and returns a Disposable
 * that dismisses it, so a caller can replace or close it later.
 */
package app.melrerel

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import de.wortundbildverlag.mobil.torvania.R

import dialogs.AlertDialogBuilder

import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

/**
 * Online data load error dialog.
 * On ok click, the message is dismissed; disposing the returned disposable dismisses it too.
 */
class CouldNotLoadOnlineDataScreen @Inject constructor(@ForActivity private val context: Context) {

  fun showLoadError(): Disposable {
    val dialog = createDialog()
    // The dialog is already visible when this returns. The Disposable only captures it, so a later
    // dispose() dismisses that exact instance.
    return Disposables.fromAction { dismissDialog(dialog) }
  }

  private fun createDialog() = AlertDialogBuilder.create(context)
      .setTitle(R.string.change_pharmacy_cannot_load_online_data_title)
      .setMessage(R.string.change_pharmacy_cannot_load_online_data_message)
      .setPositiveButton(R.string.ok_label, ::ignoreDialogClick)
      .show()

  private fun ignoreDialogClick(dialog: DialogInterface, button: Int) {
    // Ignored.
  }

  private fun dismissDialog(dialog: AlertDialog) = dialog.dismiss()

}
