/*
 * Dagger subcomponent that injects members into DrugSearchFragment; its nested factory receives
 * the fragment instance and returns the injector that fills its fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.DrugSearchFragment;

@Subcomponent
public interface CartContentsActivityModule_ContributeDrugSearchFragment$DrugSearchFragmentSubcomponent extends AndroidInjector<DrugSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrugSearchFragment> {}
}
