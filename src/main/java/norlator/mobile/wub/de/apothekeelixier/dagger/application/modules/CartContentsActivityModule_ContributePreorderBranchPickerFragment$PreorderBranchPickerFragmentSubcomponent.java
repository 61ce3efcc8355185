/*
 * Dagger subcomponent that injects PreorderBranchPickerFragment, adding PreorderBranchModule's
 * bindings to those of the parent component; its nested factory takes the fragment instance and
 * builds the injector that fills its fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.preorder2.PreorderBranchPickerFragment;
import app.preorder2.PreorderBranchModule;

@Subcomponent(modules = {PreorderBranchModule.class})
public interface CartContentsActivityModule_ContributePreorderBranchPickerFragment$PreorderBranchPickerFragmentSubcomponent extends AndroidInjector<PreorderBranchPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreorderBranchPickerFragment> {}
}
