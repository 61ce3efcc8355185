/*
 * Shows the backup information dialog through the injected activity's fragment manager and hands
 * back a Disposable that dismisses it. The onDismiss callback is registered through the helper
 * before the dialog is shown. Disposing runs dismissDialog, and Disposables.fromRunnable runs it
 * at most once, even if disposed repeatedly.
 */
package app.backup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.helpers.onTargetFragmentViewDestroyed as addDismissListener
import app.ui.helpers.showIn
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class BackupInformationDialogLauncher @Inject constructor(
    private val appCompatActivity: AppCompatActivity
) {
    private val fragmentManager: FragmentManager = appCompatActivity.supportFragmentManager

    fun showBackupInformation(onDismiss: (Fragment) -> Unit): Disposable {
        val backupInformationFragment = BackupInformationFragment.create()
        fragmentManager.addDismissListener(backupInformationFragment, onDismiss)

        val dialog = backupInformationFragment.showIn(fragmentManager)
        return Disposables.fromRunnable { dismissDialog(dialog) }
    }

    private fun dismissDialog(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
