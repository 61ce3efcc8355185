/*
 * Dagger subcomponent that injects members into ActionDialogFragment; its nested factory receives
 * the dialog instance and returns the injector that fills it.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.dialog.action.ActionDialogFragment;

@Subcomponent
public interface CartContentsActivityModule_ContributeActionDialogFragment$ActionDialogFragmentSubcomponent extends AndroidInjector<ActionDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActionDialogFragment> {}
}
