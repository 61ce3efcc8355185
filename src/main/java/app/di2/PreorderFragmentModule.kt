package app.di2

import app.calendar.CalendarEventDialogLauncher
import app.preorder3.PreorderNavigator
import app.preorder3.PreorderScreenNavigator
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.CartContentsFragmentComponent
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.CartListFragmentComponent
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.MakeReservationComponent
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderMenu
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation
import preorder.CartListMenu
import preorder.EmptyPreorderMenu
import preorder.PreorderFragment

@Module(
        subcomponents = [
            CartListFragmentComponent::class,
            CartContentsFragmentComponent::class,
            MakeReservationComponent::class
        ]
)
abstract class PreorderFragmentModule {

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideFragmentHelper(
                preorderFragment: PreorderFragment
        ): CalendarEventDialogLauncher {

            return CalendarEventDialogLauncher(preorderFragment.childFragmentManager)
        }

        @Provides
        @JvmStatic
        fun providePreorderNavigation(deviceType: DeviceType, preorderFragment: PreorderFragment): PreorderNavigation {
            return if (deviceType == DeviceType.TABLET) {
                PreorderScreenNavigator(preorderFragment.childFragmentManager)
            }
            else {
                PreorderNavigator(preorderFragment.childFragmentManager, preorderFragment.requireContext())
            }
        }

        @Provides
        @JvmStatic
        fun providePreorderMenu(preorderFragment: PreorderFragment, deviceType: DeviceType): PreorderMenu {
            val fragmentManager = preorderFragment.childFragmentManager
            return if (deviceType == DeviceType.TABLET) {
                EmptyPreorderMenu()
            }
            else {
                CartListMenu(fragmentManager)
            }
        }
    }
}
