package dialogs

import android.content.Context
import de.wortundbildverlag.mobil.torvania.R
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity

/**
 * Tells that the server refused the request (a client error, HTTP 4xx); retrying would not help.
 */
class ClientErrorDialogBuilder(private val context: Context) {

    /**
     * The dialog is shown at once, not on subscription. Disposing the result dismisses it, so a
     * screen can close the dialog when it goes away.
     */
    fun show(): Disposable {
        val dialog = context.styledAlertDialog()
            .setMessage(R.string.client_error_message)
            .setPositiveButton(R.string.ok_label, null)
            .show()
        (context as? BaseActivity)?.themer?.themeDialog(dialog)
        // The dialog is themed only when the context is a BaseActivity; other contexts keep the
        // style theme alone.
        return Disposables.fromAction { dialog.dismiss() }
    }
}
