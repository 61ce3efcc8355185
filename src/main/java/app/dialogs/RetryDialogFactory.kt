package app.dialogs

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables

class RetryDialogFactory @Inject constructor(private val activity: AppCompatActivity) {
    /**
     * Show a modal dialog with a message and a retry button.
     *
     * Returns the disposable that manages the dialog's lifecycle, so when the
     * source is disposed, the dialog is dismissed as well.
     *
     * @param onRetry code to execute when the user wants to retry the failed operation.
     */
    fun showRetryDialog(
        @StringRes message: Int,
        onRetry: () -> Unit
    ): Disposable = run {

        // show() creates and displays the dialog in one step. The dialog is kept so the Disposable
        // can dismiss it later. Retry sits on the negative button.
        val dialog = activity.styledAlertDialog()
            .setTitle(R.string.failure_avo_data_migration_title)
            .setMessage(message)
            .setCancelable(false)
            .setNegativeButton(R.string.failure_avo_data_migration_btn_retry, DismissAndInvokeListener(onRetry))
            .show()

        // Disposables.fromAction runs its action only once, so repeated dispose calls dismiss only
        // once.
        Disposables.fromAction { dismissDialog(dialog) }
    }

    /**
     * Show a modal dialog with a message and a retry button.
     *
     * Returns the disposable that manages the dialog's lifecycle, so when the
     * source is disposed, the dialog is dismissed as well.
     *
     * @param onRetry code to execute when the user wants to retry the failed operation
     * @param onContinue code to execute when the user wants to continue anyway.
     */
    fun showRetryContinueDialog(
        @StringRes message: Int,
        onRetry: () -> Unit,
        onContinue: () -> Unit
    ): Disposable = run {
        // Retry is on the negative button and Continue on the positive one. Both dismiss before
        // their callback runs. Back and outside taps cannot close the dialog.
        val b = activity.styledAlertDialog()
            .setTitle(R.string.failure_avo_data_migration_title)
            .setMessage(message)
            .setCancelable(false)
            .setNegativeButton(R.string.failure_avo_data_migration_btn_retry, DismissAndInvokeListener(onRetry))
            .addContinueButton(onContinue)
            .show()


        // Disposing closes the dialog without running either callback.
        Disposables.fromAction { dismissAlertDialog(b) }
    }

    private fun dismissAlertDialog(alertDialog: AlertDialog) = alertDialog.dismiss()

    private fun dismissDialog(dialog: AlertDialog) = dialog.dismiss()
}
