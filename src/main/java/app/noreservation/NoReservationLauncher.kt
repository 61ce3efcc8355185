/*
 * Decides when to show the no-reservation dialog. On phones it hands off to NoReservationsScreen
 * at once. On tablets it waits until the drugs pager reports the PREORDER tab as selected, and one
 * subscription tracks that wait.
 */
package app.noreservation

import androidx.fragment.app.FragmentManager
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.disposables.Disposables
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.commons.OptionSelector
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.DrugsFragment
import javax.inject.Inject

class NoReservationLauncher @Inject constructor(
    private val noReservationsScreen: NoReservationsScreen,
    private val deviceType: DeviceType,
    private val viewPagerPosition: OptionSelector<DrugsFragment.DrugsTab>
) {

    /**
     * Starts already disposed, so the unconditional dispose on the first call has nothing to
     * cancel.
     */
    private var subscription = Disposables.disposed()

    private fun subscribeWhenVisible(whenVisible: () -> Unit) {
        subscription.dispose()
        // The callback runs on each true emission for PREORDER, not just the first, until this
        // subscription is replaced.
        subscription = viewPagerPosition.observeIsSelected(DrugsFragment.DrugsTab.PREORDER)
            .subscribe(
                { isVisible -> if (isVisible) whenVisible() },
                LoggingErrorConsumer("Error while listening to pager positions in My drugs")
            )
    }

    fun show(fragmentManager: FragmentManager, phone: String, email: String?) {
        // On tablets the dialog is shown once the preorder tab becomes visible
        if (deviceType.isTablet) {
            subscribeWhenVisible {
                noReservationsScreen.show(fragmentManager, phone, email)
            }
        } else noReservationsScreen.show(fragmentManager, phone, email)
    }
}
