/*
 * Subcomponent that injects ArTutorialPageFragment; it lists no modules and no scope, so apart
 * from the fragment bound by its factory, all bindings come from the enclosing component.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.ui2.ArTutorialPageFragment;

@Subcomponent
public interface ArTutorialActivityModule_ContributeTutorialPageFragment$ArTutorialPageFragmentSubcomponent extends AndroidInjector<ArTutorialPageFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ArTutorialPageFragment> {}
}
