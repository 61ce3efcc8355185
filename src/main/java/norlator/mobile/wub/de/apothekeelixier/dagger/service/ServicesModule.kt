/*
 * Adds the two services to dagger-android's service injector map, so each service is injected by
 * its class through its own subcomponent when it is injected.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.service

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.NorlatorAudioService
import norlator.mobile.wub.de.apothekeelixier.ui.homescreen.ForegroundService

/**
 * The injectors of the services: binds the service subcomponents under their service class.
 */
@Module(
    subcomponents = [
        `ServicesModule_ContributeForegroundServiceModuleInjector$ForegroundServiceSubcomponent`::class,
        `ServicesModule_ContributeNorlatorAudioServiceInjector$NorlatorAudioServiceSubcomponent`::class
    ]
)
abstract class ServicesModule {

    /**
     * Factory for ForegroundService; the lookup uses the service's exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(ForegroundService::class)
    abstract fun bindForegroundServiceInjectorFactory(factory: `ServicesModule_ContributeForegroundServiceModuleInjector$ForegroundServiceSubcomponent`.Factory): AndroidInjector.Factory<*>

    /**
     * NorlatorAudioService entry; without it, injecting that service finds no factory and throws.
     */
    @Binds
    @IntoMap
    @ClassKey(NorlatorAudioService::class)
    abstract fun bindNorlatorAudioServiceInjectorFactory(factory: `ServicesModule_ContributeNorlatorAudioServiceInjector$NorlatorAudioServiceSubcomponent`.Factory): AndroidInjector.Factory<*>
}
