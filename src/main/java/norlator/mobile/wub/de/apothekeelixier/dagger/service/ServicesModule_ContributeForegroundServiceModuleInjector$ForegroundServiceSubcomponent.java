/*
 * Declares a Dagger subcomponent that injects ForegroundService. Its nested factory creates that
 * injector from a given service instance.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.service;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.homescreen.ForegroundService;

/**
 * The subcomponent lists no modules of its own, so it uses only bindings that its parent component
 * exposes.
 */
@Subcomponent
public interface ServicesModule_ContributeForegroundServiceModuleInjector$ForegroundServiceSubcomponent extends AndroidInjector<ForegroundService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForegroundService> {
    }
}
