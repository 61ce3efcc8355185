package dalrezo

import android.content.Context
import de.wortundbildverlag.mobil.torvania.R
import dialog.styledAlertDialog
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import rxutil.Disposables
import app.torvania.support.ActivityHelper

class PharmacyAppDialog
    @Inject constructor(
            @ForActivity private val context: Context,
            private val intentActions: ActivityHelper) {

    fun showIndividualAppDialog(forAppId: String, onNegative: () -> Unit): Disposable {
        val dialog = context.styledAlertDialog()
            .q(R.string.pharmacy_has_individual_app_message)
            .d(false)
            .j(R.string.button_no) { _, _ -> onNegative() }
            .o(R.string.button_yes) { _, _ -> intentActions.openApp(forAppId) }
            .a()
        dialog.show()
        
        return Disposables.fromAction {
            dialog.dismiss()
        }
    }
}
