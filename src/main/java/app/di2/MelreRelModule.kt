/*
 * Registers injector factories for the three fragments of the MelreRel screen and provides that
 * screen's navigator. Each @Binds @IntoMap entry maps a fragment class to its subcomponent
 * factory, so dagger.android can find the fragment's injector by class. Navigation runs on the
 * child fragment manager of the root MelreRelFragment, so that fragment must be available in any
 * graph that installs this module.
 */
package app.di2

import android.content.Context
import app.melrerel.MelreRelFragment
import app.melrerel.MelreRelNavigator
import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelScreenNavigation
import dagger.Binds
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import dalrezo.MelreRelDetailsFragment
import app.melrerel.MelreRelListFragment
import app.melrerel.MelreRelMapFragment
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.`MelreRelModule_ContributesMelreRelDetailsFragment$MelreRelDetailsFragmentSubcomponent`
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.`MelreRelModule_ContributesMelreRelListFragment$MelreRelListFragmentSubcomponent`
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.`MelreRelModule_ContributesMelreRelMapFragment$MelreRelMapFragmentSubcomponent`

/**
 * A subcomponent listed here is only reachable once its Factory is also bound into the map below,
 * so adding a fragment needs both steps.
 */
@Module(
    subcomponents = [
        `MelreRelModule_ContributesMelreRelDetailsFragment$MelreRelDetailsFragmentSubcomponent`::class,
        `MelreRelModule_ContributesMelreRelListFragment$MelreRelListFragmentSubcomponent`::class,
        `MelreRelModule_ContributesMelreRelMapFragment$MelreRelMapFragmentSubcomponent`::class
    ]
)
abstract class MelreRelModule {
    @Binds
    @IntoMap
    @ClassKey(MelreRelDetailsFragment::class)
    abstract fun bindMelreRelDetailsFragmentInjectorFactory(factory: `MelreRelModule_ContributesMelreRelDetailsFragment$MelreRelDetailsFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MelreRelListFragment::class)
    abstract fun bindMelreRelListFragmentInjectorFactory(factory: `MelreRelModule_ContributesMelreRelListFragment$MelreRelListFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MelreRelMapFragment::class)
    abstract fun bindMelreRelMapFragmentInjectorFactory(factory: `MelreRelModule_ContributesMelreRelMapFragment$MelreRelMapFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun provideMelreRelNavigation(
                melreRelRootFragment: MelreRelFragment,
                @ForActivity context: Context
        ): MelreRelScreenNavigation {
            // Built on the root fragment's child fragment manager, the navigator keeps its
            // transactions inside that fragment instead of the activity's stack.
            return MelreRelNavigator(melreRelRootFragment.childFragmentManager, context)
        }
    }
}
