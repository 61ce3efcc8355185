/*
 * Dagger subcomponent that injects members into DrugSelectFragment; its nested factory receives
 * the fragment instance and returns the injector that fills its injected fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.DrugSelectFragment;

@Subcomponent
public interface CartContentsActivityModule_ContributeDrugSelectFragment$DrugSelectFragmentSubcomponent extends AndroidInjector<DrugSelectFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrugSelectFragment> {}
}
