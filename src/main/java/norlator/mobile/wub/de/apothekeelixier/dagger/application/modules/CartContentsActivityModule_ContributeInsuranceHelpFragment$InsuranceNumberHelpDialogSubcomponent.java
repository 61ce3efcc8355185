/*
 * Dagger subcomponent that injects members into InsuranceNumberHelpDialog; its nested factory
 * receives the dialog instance and returns the injector that fills its fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import reservation.InsuranceNumberHelpDialog;

@Subcomponent
public interface CartContentsActivityModule_ContributeInsuranceHelpFragment$InsuranceNumberHelpDialogSubcomponent extends AndroidInjector<InsuranceNumberHelpDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InsuranceNumberHelpDialog> {}
}
