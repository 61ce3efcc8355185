/*
 * Shows the special-permission dialog for a requirement in the activity's fragment manager and
 * returns a Disposable whose disposal dismisses that dialog.
 */
package specialpermissions.ui

import androidx.appcompat.app.AppCompatActivity

import app.ui.helpers.showIn

import norlator.mobile.wub.de.apothekeelixier.modules.specialpermissions.domain.SpecialBootPermissionRequirement

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

class SpecialPermissionLauncher @Inject constructor(private val context: AppCompatActivity) {

    private var disposable: Disposable = Disposables.disposed()

    fun show(requirement: SpecialBootPermissionRequirement): Disposable {
        // Dismisses the dialog from any earlier show call first, so this launcher keeps at most
        // one open; the initial disposed value makes this a no-op on the first call.
        disposable.dispose()

        return SpecialPermissionNeededDialogFragment
            .newInstance(requirement)
            .showIn(context.supportFragmentManager)
            .let { Disposables.fromAction { it.dismiss() } }
            .also { disposable = it }
    }
}
