/*
 * Dagger subcomponent that injects members into PhotoOptionDialog; its nested factory receives the
 * dialog instance and returns the injector that fills its injected fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.PhotoOptionDialog;

@Subcomponent
public interface CartContentsActivityModule_ContributesPhotoOptionDialog$PhotoOptionDialogSubcomponent extends AndroidInjector<PhotoOptionDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoOptionDialog> {}
}
