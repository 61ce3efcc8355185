/*
 * Dagger subcomponent that injects members into DrugPackagesDialog; its nested factory receives
 * the dialog instance and returns the injector that fills its fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugPackagesDialog;

@Subcomponent
public interface CartContentsActivityModule_ContributeDrugPackagesDialog$DrugPackagesDialogSubcomponent extends AndroidInjector<DrugPackagesDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrugPackagesDialog> {}
}
