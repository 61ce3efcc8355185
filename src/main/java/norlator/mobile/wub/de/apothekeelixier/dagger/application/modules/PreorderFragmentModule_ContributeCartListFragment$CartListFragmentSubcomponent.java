/*
 * Dagger subcomponent that injects CartListFragment, adding CartListModule's bindings to those of
 * the parent component; its nested factory builds the injector from the fragment instance given.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import app.di2.CartListModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.cartlist.CartListFragment;

@Subcomponent(modules = {CartListModule.class})
public interface PreorderFragmentModule_ContributeCartListFragment$CartListFragmentSubcomponent extends AndroidInjector<CartListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CartListFragment> {
    }
}
