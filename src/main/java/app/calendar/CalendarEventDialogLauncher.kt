/*
 * Opens the calendar-event dialog for a cart and returns a Disposable that closes it again. The
 * onDismiss callback is registered through a fragment-manager helper before the fragment is shown,
 * so it is attached before the dialog is visible.
 */
package app.calendar

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.helpers.onTargetFragmentViewDestroyed as addOnDismissListener
import app.ui.helpers.showIn
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class CalendarEventDialogLauncher(private val fragmentManager: FragmentManager) {

    fun showDialog(
        cartId: Long,
        onDismiss: (Fragment) -> Unit
    ): Disposable {
        val fragment = CreateCalendarEventFragment.newInstance(cartId)

        fragmentManager.addOnDismissListener(
            fragment,
            onDismiss
        )

        val dialog = fragment.showIn(fragmentManager)
        // The returned handle dismisses the exact DialogFragment that showIn returned; an RxJava
        // runnable disposable runs its action only once, so repeated dispose calls do not dismiss
        // twice.
        return Disposables.fromRunnable { dismissDialog(dialog) }
    }

    private fun dismissDialog(dialog: DialogFragment) = dialog.dismiss()
}
