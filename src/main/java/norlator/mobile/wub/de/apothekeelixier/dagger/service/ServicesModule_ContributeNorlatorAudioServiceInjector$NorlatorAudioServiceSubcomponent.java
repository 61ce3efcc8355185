/*
 * Declares a Dagger subcomponent that injects NorlatorAudioService using bindings from
 * ServiceModule. Its nested factory creates that injector from a given service instance.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.service;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.NorlatorAudioService;

import app.di3.ServiceModule;

@Subcomponent(modules = ServiceModule.class)
public interface ServicesModule_ContributeNorlatorAudioServiceInjector$NorlatorAudioServiceSubcomponent extends AndroidInjector<NorlatorAudioService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NorlatorAudioService> {
    }
}
