/*
 * Shows a legal notice dialog that can't be cancelled, right away, and returns a Disposable that
 * closes it; only the OK button runs the caller's action.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.reminders

import android.content.Context
import de.wortundbildverlag.mobil.torvania.R
import dialogs.AlertDialogBuilder.create as AlertDialogBuilder
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import theme.Themer

class LegalInfoDialog @Inject constructor(
    @ForActivity private val context: Context,
    private val themer: Themer
) {

    fun showLegalInfoDialog(onAccepted: () -> Unit): Disposable {
        // Cancel gets no listener, so onAccepted runs only from OK.
        val alertDialog = AlertDialogBuilder(context)
            .setCancelable(false)
            .setTitle(R.string.reminder_details_legal_info_title)
            .setMessage(R.string.reminder_details_legal_info_no_calendar)
            .setNegativeButton(R.string.cancel_label, null)
            .setPositiveButton(R.string.ok_label) { _, _ -> onAccepted() }
            .show()
        themer.apply(alertDialog)

        // Disposing the returned handle dismisses the dialog, so the caller can close it along
        // with its other subscriptions.
        return Disposables.fromAction { alertDialog.dismiss() }
    }
}
