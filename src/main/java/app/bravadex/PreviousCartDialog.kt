/*
 * Asks whether to load the previous cart: yes runs showPrevious, and no dismisses the dialog. The
 * dialog is themed only when the context is a BaseActivity with a themer. show returns a
 * Disposable that dismisses the dialog.
 */
package app.bravadex

import android.content.Context
import android.content.DialogInterface
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseActivity
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables.fromAction

class PreviousCartDialog(private val context: Context, private val showPrevious: () -> Unit) {

    fun show(): Disposable {
        val dialog = context.styledAlertDialog()
            .setMessage(context.getString(R.string.preorder_load_previous_cart))
            .setNegativeButton(R.string.button_no, ::dismissDialog)
            .setPositiveButton(R.string.button_yes) { dialogInterface, which -> onPreviousConfirmed(this, dialogInterface, which) }
            .create()

        (context as? BaseActivity)?.themer?.themeDialog(dialog)

        // The dialog is shown only after it is created and themed, so it first appears with the
        // theme already applied.
        dialog.show()

        return fromAction { dialog.dismiss() }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onPreviousConfirmed(
        dialog: PreviousCartDialog,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        dialog.showPrevious.invoke()
    }
}
