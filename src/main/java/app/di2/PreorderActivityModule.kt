/*
 * Provides activity-level preorder objects: a calendar dialog launcher, a menu and a navigator,
 * all built on the activity's support fragment manager. It also pulls in
 * CartContentsActivityModule and declares the cart list, cart contents and reservation
 * subcomponents, so this graph can create them.
 */
package app.di2

import androidx.appcompat.app.AppCompatActivity
import app.calendar.CalendarEventDialogLauncher
import app.di.BaseModule
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.CartContentsActivityModule
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.CartContentsFragmentComponent
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.CartListFragmentComponent
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.MakeReservationComponent
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderMenu
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preordernavigation.PreorderNavigation
import preorder.CartContentsMenu
import preorder.EmptyPreorderMenu
import preorder.navigation.PreorderNavigator

/**
 * The included module contributes its bindings to this graph. The listed subcomponents become
 * children that can be built from it.
 */
@Module(
        includes = [CartContentsActivityModule::class],
        subcomponents = [
            CartListFragmentComponent::class,
            CartContentsFragmentComponent::class,
            MakeReservationComponent::class
        ]
)
abstract class PreorderActivityModule : BaseModule() {
    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideFragmentHelper(
                appCompatActivity: AppCompatActivity
        ): CalendarEventDialogLauncher {

            // Dialogs launched through this helper belong to the activity's fragment manager, not
            // to any fragment.
            return CalendarEventDialogLauncher(appCompatActivity.supportFragmentManager)
        }

        @Provides
        @JvmStatic
        fun providePreorderMenu(context: AppCompatActivity, deviceType: DeviceType): PreorderMenu {
            val fragmentManager = context.supportFragmentManager
            // Tablets show the cart contents elsewhere, so they get no menu
            return if (deviceType == DeviceType.TABLET) {
                EmptyPreorderMenu()
            }
            else {
                CartContentsMenu(fragmentManager)
            }
        }

        @Provides
        @JvmStatic
        fun providePreorderNavigation(context: AppCompatActivity): PreorderNavigation {
            // Navigation here is the same on every device type, unlike the fragment-hosted
            // variant, which switches to a screen navigator on tablets.
            return PreorderNavigator(context.supportFragmentManager, context)
        }
    }
}
