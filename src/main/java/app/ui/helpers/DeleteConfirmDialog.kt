/*
 * Shows a confirmation dialog before items are removed. Its title and message are plural texts
 * chosen by the item count and by whether a reminder is involved. The caller supplies the delete
 * action. show builds and displays the dialog, then returns a Disposable whose disposal dismisses
 * it, so the dialog can be closed along with the caller's other subscriptions.
 */
package app.ui.helpers

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import de.wortundbildverlag.mobil.torvania.R

import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class DeleteConfirmDialog(
        private val context: Context,
        private val itemsCount: Int,
        private val hasReminder: Boolean,
        private val onPositive: (dialog: DialogInterface) -> Unit
) {
    /**
     * The !! throws while the object is being built if the context has no resources; every text
     * lookup in show reads from this field.
     */
    private val resources = context.resources!!

    /**
     * The caller's action runs before the dismiss, so it still gets the open dialog. The button
     * index i is not used.
     */
    private fun onPositiveClick(di: DialogInterface, i: Int) {
        onPositive(di)
        di.dismiss()
    }

    private fun dismissDialog(dialog: AlertDialog) {
        dialog.dismiss()
    }

    fun show(): Disposable {
        // itemsCount is passed twice: once to pick the plural form and once as the format
        // argument, so a count of 3 selects the plural text with 3 filled in.
        val title = resources.getQuantityString(
                R.plurals.drug_remove_confirmation_title, itemsCount, itemsCount
        )

        val message = if (hasReminder) {
            resources.getQuantityString(
                    R.plurals.drug_remove_confirmation_message_with_reminders, itemsCount, itemsCount
            )
        } else {
            resources.getQuantityString(
                    R.plurals.drug_remove_confirmation_message, itemsCount, itemsCount
            )
        }

        val dialog = AlertDialog.Builder(context, R.style.Theme_AppCompat_DayNight_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel_label, null)
                .setPositiveButton(R.string.delete_label, ::onPositiveClick)
                .show()

        (context as? BaseActivity)?.themer?.themeDialog(dialog)

        // Disposing only dismisses the dialog and does not undo a delete that was already
        // confirmed.
        return Disposables.fromAction { dismissDialog(dialog) }
    }
}
