/*
 * Shows a non-cancelable yes/no dialog saying the pharmacy has its own app; yes opens that app and
 * no runs the caller's callback.
 */
package dalrezo

import android.content.Context
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables
import app.torvania.support.ActivityHelper

class PharmacyAppDialog
    @Inject constructor(
            @ForActivity private val context: Context,
            private val intentActions: ActivityHelper) {

    fun showIndividualAppDialog(forAppId: String, onNegative: () -> Unit): Disposable {
        val dialog = context.styledAlertDialog()
            .setTitle(R.string.pharmacy_has_individual_app_message)
            .setCancelable(false)
            .setNegativeButton(R.string.button_no) { _, _ -> onNegative() }
            .setPositiveButton(R.string.button_yes) { _, _ -> intentActions.openApp(forAppId) }
            .create()
        // The dialog is shown right away, before the handle is returned.
        dialog.show()
        
        // Disposing the returned handle dismisses the dialog, so the caller can close it without
        // keeping the dialog itself.
        return Disposables.fromAction {
            dialog.dismiss()
        }
    }
}
