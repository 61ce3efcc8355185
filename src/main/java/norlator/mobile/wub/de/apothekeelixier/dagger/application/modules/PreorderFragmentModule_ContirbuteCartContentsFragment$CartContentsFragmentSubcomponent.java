/*
 * Dagger subcomponent that injects CartContentsFragment, using bindings from
 * CartContentsAdapterModule as well as the parent component; its nested factory builds the
 * injector from the fragment instance.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import app.di2.CartContentsAdapterModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.bravadex.CartContentsFragment;

@Subcomponent(modules = {CartContentsAdapterModule.class})
public interface PreorderFragmentModule_ContirbuteCartContentsFragment$CartContentsFragmentSubcomponent extends AndroidInjector<CartContentsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CartContentsFragment> {
    }
}
