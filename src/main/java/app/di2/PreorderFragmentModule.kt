/*
 * Wires the preorder flow when it is hosted in PreorderFragment. It registers injector factories
 * for five nested fragments and supplies a calendar launcher, a navigator and a menu. Each
 * provided object works on the fragment's child fragment manager, so anything it shows is nested
 * in PreorderFragment and is torn down with it. Device type picks the variants: tablets get
 * PreorderScreenNavigator and an empty menu, and other devices get PreorderNavigator and
 * CartListMenu. The phone navigator needs the fragment's context, so it can only be provided after
 * the fragment is attached.
 */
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
import dagger.Binds
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import app.bravadex.CartContentsFragment
import app.cartlist.CartListFragment
import app.calendar.CreateCalendarEventFragment
import reservation.MakeReservationFragment
import app.preorder2.PreorderBranchPickerFragment
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.`PreorderFragmentModule_ContirbuteCartContentsFragment$CartContentsFragmentSubcomponent`
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.`PreorderFragmentModule_ContributeCartListFragment$CartListFragmentSubcomponent`
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.`PreorderFragmentModule_ContributeCreateCalendarEventFragment$CreateCalendarEventFragmentSubcomponent`
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.`PreorderFragmentModule_ContributeMakeReservationFragment$MakeReservationFragmentSubcomponent`
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.`PreorderFragmentModule_ContributePreorderBranchPickerFragment$PreorderBranchPickerFragmentSubcomponent`

/**
 * The first three subcomponents can be created directly from this graph. The remaining five back
 * the factory bindings below, one per fragment class.
 */
@Module(
        subcomponents = [
            CartListFragmentComponent::class,
            CartContentsFragmentComponent::class,
            MakeReservationComponent::class,
            `PreorderFragmentModule_ContirbuteCartContentsFragment$CartContentsFragmentSubcomponent`::class,
            `PreorderFragmentModule_ContributeCartListFragment$CartListFragmentSubcomponent`::class,
            `PreorderFragmentModule_ContributeCreateCalendarEventFragment$CreateCalendarEventFragmentSubcomponent`::class,
            `PreorderFragmentModule_ContributeMakeReservationFragment$MakeReservationFragmentSubcomponent`::class,
            `PreorderFragmentModule_ContributePreorderBranchPickerFragment$PreorderBranchPickerFragmentSubcomponent`::class
        ]
)
abstract class PreorderFragmentModule {
    /**
     * Keys the cart contents injector by CartContentsFragment's class, so that fragment is
     * injected through its own subcomponent. Subcomponent names are referenced exactly as spelled.
     */
    @Binds
    @IntoMap
    @ClassKey(CartContentsFragment::class)
    abstract fun bindCartContentsFragmentInjectorFactory(factory: `PreorderFragmentModule_ContirbuteCartContentsFragment$CartContentsFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(CartListFragment::class)
    abstract fun bindCartListFragmentInjectorFactory(factory: `PreorderFragmentModule_ContributeCartListFragment$CartListFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(CreateCalendarEventFragment::class)
    abstract fun bindCreateCalendarEventFragmentInjectorFactory(factory: `PreorderFragmentModule_ContributeCreateCalendarEventFragment$CreateCalendarEventFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MakeReservationFragment::class)
    abstract fun bindMakeReservationFragmentInjectorFactory(factory: `PreorderFragmentModule_ContributeMakeReservationFragment$MakeReservationFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    /**
     * Any further nested fragment needs both a subcomponent entry in the annotation and a binding
     * like these. Without the binding, its injection lookup finds no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(PreorderBranchPickerFragment::class)
    abstract fun bindPreorderBranchPickerFragmentInjectorFactory(factory: `PreorderFragmentModule_ContributePreorderBranchPickerFragment$PreorderBranchPickerFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideFragmentHelper(
                preorderFragment: PreorderFragment
        ): CalendarEventDialogLauncher {

            // Launcher dialogs are added to the preorder fragment's child fragment manager, not
            // the activity's.
            return CalendarEventDialogLauncher(preorderFragment.childFragmentManager)
        }

        @Provides
        @JvmStatic
        fun providePreorderNavigation(deviceType: DeviceType, preorderFragment: PreorderFragment): PreorderNavigation {
            // Example: DeviceType.TABLET yields PreorderScreenNavigator, and any other value
            // yields PreorderNavigator. Both navigators use the same child fragment manager.
            return if (deviceType == DeviceType.TABLET) {
                PreorderScreenNavigator(preorderFragment.childFragmentManager)
            }
            else {
                // requireContext throws IllegalStateException while the fragment is not attached,
                // so this branch must only run after attachment.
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
                // Phones get a menu that works on the child fragment manager, while the
                // activity-hosted variant uses CartContentsMenu instead.
                CartListMenu(fragmentManager)
            }
        }
    }
}
