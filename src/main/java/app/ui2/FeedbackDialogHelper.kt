/*
 * Shows a styled yes/no dialog with a given message resource. Confirming opens an email composer
 * with the feedback address and the medication-plan feedback subject, and declining only closes
 * the dialog. The caller gets back a Disposable whose disposal dismisses the dialog, so the dialog
 * can be closed along with the owning screen.
 */
package app.ui2

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.torvania.support.ContactIntents
import dialogs.styledAlertDialog
import io.reactivex.disposables.Disposables.fromAction
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FeedbackDialogHelper @Inject constructor(@ForActivity private val context: Context){

    private fun getFeedbackAddress()=context.getString(R.string.settings_feedback_address)
    private fun getFeedbackSubject()=   context.getString(R.string.med_plan_feedback_subject)

    private fun onFeedbackConfirmed(di: DialogInterface, i: Int) {
        // The email intent is started before the dialog is dismissed, and both use the injected
        // activity context.
        ContactIntents.composeEmail(context, getFeedbackAddress(), getFeedbackSubject())
        di.dismiss()
    }

    private fun onDismissClicked(di: DialogInterface, i: Int) = di.dismiss()

    private fun dismissDialog(dialog: AlertDialog) = dialog.dismiss()

     fun showFeedbackDialog(@StringRes message: Int): Disposable {

        val dialog = context.styledAlertDialog().apply {
            setMessage(message)
            setPositiveButton(R.string.feedback_button_title) { di, i -> onFeedbackConfirmed(di, i) }
            setNegativeButton(R.string.button_no) { di, i -> onDismissClicked(di, i) }
        }.create()

        dialog.show()

        // Disposal calls dismiss even when a button has already closed the dialog.
        return fromAction { dismissDialog(dialog) }
    }
}
