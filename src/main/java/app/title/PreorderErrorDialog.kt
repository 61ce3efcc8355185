/*
 * Shows a non-cancelable themed alert about a blocked preorder and returns a Disposable that
 * dismisses it.
 */
package app.title

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog as AlertDialogBuilder
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import theme.Themer

class PreorderErrorDialog @Inject constructor(
    @ForActivity private val context: Context,
    private val themer: Themer
) {
    private fun ignoreClick(di: DialogInterface, i: Int) {
        // nothing to do here
    }

    private fun dismissDialog(dialog: AlertDialog) {
        dialog.dismiss()
    }

    /**
     * Back press and outside taps cannot close the dialog, and the OK handler adds no work of its
     * own. The dialog therefore closes only through the button's default dismissal or when the
     * caller disposes the returned Disposable, for example on teardown.
     */
    fun show(): Disposable {
        val dialog = context.AlertDialogBuilder()
            .setCancelable(false)
            .setTitle(R.string.blocked_form_preorder_dialog_title)
            .setMessage(R.string.preorder_error_message_order_narcotics_or_blocked)
            .setPositiveButton(R.string.ok) { dialog, which -> ignoreClick(dialog, which) }
            .show()
            .also(themer::themeDialog)

        return Disposables.fromAction {
            dismissDialog(dialog)
        }
    }
}
