package app.dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import de.wortundbildverlag.mobil.torvania.R

/**
 * Add a "Continue" button to the given alert dialog builder
 */
internal fun AlertDialog.Builder.addContinueButton(
    onContinue: () -> Unit
) = setPositiveButton(R.string.failure_avo_data_migration_btn_continue) { di, _ -> continueAndDismiss(onContinue, di) }

/**
 * Dismisses before running onContinue, so the dialog is closed even if the callback throws.
 */
private fun continueAndDismiss(onContinue: () -> Unit, di: DialogInterface) = run {
    di.dismiss()
    onContinue()
}
