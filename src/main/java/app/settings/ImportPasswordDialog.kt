/*
 * Shows a themed dialog asking for the import password and passes a non-empty entry to the
 * caller's callback. The positive button's click handler is installed after show(), so an empty
 * entry shows an error and keeps the dialog open. The returned Disposable lets the caller dismiss
 * the dialog, for example when its own lifecycle ends.
 */
package app.settings

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import de.wortundbildverlag.mobil.torvania.R
import dialogs.AlertDialogBuilder
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.ui.customview.ExtendedInputLayout
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables
import theme.Themer

class ImportPasswordDialog @Inject constructor(
    @ForActivity private val context: Context,
    private val themer: Themer
) {
    fun showPasswordDialog(onPositive : (password: String) -> Unit) : Disposable {
        val inflater = LayoutInflater.from(context)
        val importDataBackupDialogBinding = inflater.inflate(R.layout.dialog_import_password, null)

        val input = importDataBackupDialogBinding.findViewById<ExtendedInputLayout>(R.id.uiImportDataDialogInput)
        // Clears the empty-password error as soon as the user types something.
        input.addAfterTextChangedListener { if (it.isNotEmpty()) { input.error = null } }
        themer.themeInputLayout(input)

        // The positive button gets a null listener here because AlertDialog's own handler would
        // dismiss the dialog even for an empty password; the real handler is set below.
        val dialog = AlertDialogBuilder.create(importDataBackupDialogBinding.context)
                .setTitle(R.string.import_data_password_dialog_title)
                .setView(importDataBackupDialogBinding)
                .setPositiveButton(R.string.ok_label, null)
                .show()

        // getButton returns the button only once the dialog has been shown, so this must follow
        // show().
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setOnClickListener {
            val value = input.text.toString()
            if (value.isEmpty()) {
                input.error = context.getString(R.string.import_data_password_notempty)
                return@setOnClickListener
            }

            // Dismisses before calling back, so the callback runs with the dialog already closed.
            dialog.dismiss()
            onPositive(value)
        }
        dialog.show()
        themer.themeDialog(dialog)

        return Disposables.fromAction { dialog.dismiss() }
    }
}
