/*
 * Dagger subcomponent that injects members into PhotoCreateFragment; its nested factory receives
 * the fragment instance and returns the injector that fills its injected fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.PhotoCreateFragment;

@Subcomponent
public interface CartContentsActivityModule_ContributePhotoCreateFragment$PhotoCreateFragmentSubcomponent extends AndroidInjector<PhotoCreateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoCreateFragment> {}
}
