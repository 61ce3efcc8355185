/*
 * Dagger subcomponent that injects members into PictureSelectDialog; its nested factory receives
 * the dialog instance and returns the injector that fills its injected fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PictureSelectDialog;

@Subcomponent
public interface CartContentsActivityModule_CoontributePhotoSelectionDialogFragment$PhotoSelectionDialogFragmentSubcomponent extends AndroidInjector<PictureSelectDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PictureSelectDialog> {}

}
