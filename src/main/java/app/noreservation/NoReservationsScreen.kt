/*
 * Creates and shows the dialog and returns a Disposable that dismisses it. The shared subscription
 * always refers to the latest dialog, so cancel dismisses that one.
 */
package app.noreservation

import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.Disposables
import app.ui.helpers.onTargetFragmentViewDestroyed as addDismissCallback
import app.ui.helpers.showIn
import javax.inject.Inject

class NoReservationsScreen @Inject constructor() {

    private var subscription = Disposables.disposed()

    fun cancel() {
        subscription.dispose()
    }

    fun show(fragmentManager: FragmentManager, phone: String, email: String?, onDismissed: () -> Unit = {}) =
        NoReservationDialog.newInstance(phone, email).run {
            // Dismisses any dialog shown by an earlier call before the new one takes its place.
            subscription.dispose()
            fragmentManager.addDismissCallback(this) { onDismissed() }
            subscription = Disposables.fromAction { dismiss() }
            showIn(fragmentManager)
            subscription
        }
}
