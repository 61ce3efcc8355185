/*
 * Registers the injector factory for the tutorial page fragment, so dagger-android can inject each
 * ArTutorialPageFragment the tutorial creates.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity

import app.ui2.ArTutorialPageFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The injectors of the fragments the AR tutorial shows.
 */
@Module(
    subcomponents = [
        `ArTutorialActivityModule_ContributeTutorialPageFragment$ArTutorialPageFragmentSubcomponent`::class
    ]
)
abstract class ArTutorialActivityModule {

    /**
     * Without this map entry, injecting an ArTutorialPageFragment finds no factory and
     * dagger-android throws.
     */
    @Binds
    @IntoMap
    @ClassKey(ArTutorialPageFragment::class)
    abstract fun bindArTutorialPageFragmentInjectorFactory(factory: `ArTutorialActivityModule_ContributeTutorialPageFragment$ArTutorialPageFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>
}
