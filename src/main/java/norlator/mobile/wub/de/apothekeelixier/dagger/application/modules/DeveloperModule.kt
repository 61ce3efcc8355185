/*
 * Registers the developer screen with dagger-android, so DeveloperFragment can be injected from
 * the class-keyed factory map.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules

import app.developer.DeveloperFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * The injector of the developer screen.
 */
@Module(
    subcomponents = [
        `DeveloperModule_ContributesDeveloperInfoFragment$DeveloperInfoFragmentSubcomponent`::class
    ]
)
abstract class DeveloperModule {

    /**
     * The subcomponent is named after DeveloperInfoFragment, but the key is DeveloperFragment, so
     * only DeveloperFragment instances use it.
     */
    @Binds
    @IntoMap
    @ClassKey(DeveloperFragment::class)
    abstract fun bindDeveloperFragmentInjectorFactory(factory: `DeveloperModule_ContributesDeveloperInfoFragment$DeveloperInfoFragmentSubcomponent`.Factory): AndroidInjector.Factory<*>
}
