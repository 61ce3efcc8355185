/*
 * Subcomponent that injects GalleLinFragment; with no modules and no scope, every binding apart
 * from the fragment itself comes from the enclosing component.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.activity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.favourites.GalleLinFragment;

@Subcomponent
public interface ArActivityModule_ContributesGalleLinFragment$GalleLinFragmentSubcomponent extends AndroidInjector<GalleLinFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GalleLinFragment> {}
}
