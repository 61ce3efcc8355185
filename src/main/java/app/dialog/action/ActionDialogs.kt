/*
 * Gives activity code one entry point for the animated action dialogs. Each public method picks an
 * animation type and a message and then either routes into showDialog or, in showMessage on
 * phones, skips the dialog. showDialog shows an ActionDialogFragment on the activity's fragment
 * manager. It returns a Disposable whose disposal dismisses that dialog.
 */
package app.dialog.action

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.dialog.action.ActionDialogFragment.AnimationType
import app.ui.helpers.onTargetFragmentViewDestroyed as addDismissCallback
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import io.reactivex.disposables.Disposables

class ActionDialogs @Inject constructor(
        private val activity: AppCompatActivity,
        private val deviceType: DeviceType
) {

    /**
     * On phones no dialog is shown: the result is already disposed, and onDismiss runs at once
     * with null.
     */
    fun showMessage(@StringRes msg: Int, onDismiss: (Fragment?) -> Unit = {}): Disposable = if (deviceType.isPhone) {
        Disposables.disposed().apply { onDismiss(null) }
    } else {
        showDialog(AnimationType.BASKET, msg, onDismiss)
    }

    fun showBellDialog(@StringRes msgId: Int, onDismiss: (Fragment?) -> Unit) =
            showDialog(AnimationType.BELL, msgId, onDismiss)

    fun showLockDialog(@StringRes message: Int) =
            showDialog(AnimationType.LOCK, message)

    fun showTickDialog() =
            showDialog(AnimationType.TICK, R.string.settings_user_data_saved_toast)

    private fun showDialog(animationType: AnimationType, @StringRes msg: Int, onDismiss: (Fragment) -> Unit = NO_OP_DISMISS): Disposable =
            ActionDialogFragment.newInstance(animationType, msg).run {
                val fragmentManager = this@ActionDialogs.activity.supportFragmentManager
                // Function values compare by identity, so only an omitted onDismiss skips
                // registration. showMessage always forwards a lambda, so the dialogs it shows
                // always get the callback.
                if (onDismiss != NO_OP_DISMISS) {
                    fragmentManager.addDismissCallback(this, onDismiss)
                }
                show(fragmentManager, ActionDialogFragment::class.java.name)
                Disposables.fromAction { dismiss() }
            }

    companion object {
        private val NO_OP_DISMISS: (Fragment) -> Unit = {}
    }
}
