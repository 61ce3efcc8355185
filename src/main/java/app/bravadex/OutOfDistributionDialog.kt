/*
 * Shows a non-cancelable alert with the out-of-distribution title and message, themes it after it
 * appears, and returns a Disposable whose disposal dismisses it.
 */
package app.bravadex

import android.content.Context
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables.fromAction
import theme.Themer

class OutOfDistributionDialog @Inject constructor(
    @param:ForActivity private val context: Context,
    private val themer: Themer
) {

    /**
     * Besides disposing, the only way to close the dialog is the OK button, which runs onPositive;
     * by default, onPositive does nothing.
     */
    fun show(onPositive: () -> Unit = {}): Disposable {
        val dialog = context.styledAlertDialog()
            .setCancelable(false)
            .setTitle(R.string.drug_search_out_of_distribution_title)
            .setMessage(R.string.drug_search_out_of_distribution_message)
            .setPositiveButton(R.string.ok) { _, _ -> onPositive.invoke() }
            .show()
        themer.themeDialog(dialog)

        return fromAction { dialog.dismiss() }
    }
}
