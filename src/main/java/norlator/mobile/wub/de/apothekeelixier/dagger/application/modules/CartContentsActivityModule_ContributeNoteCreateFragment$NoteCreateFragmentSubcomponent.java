/*
 * Dagger subcomponent that injects members into NoteCreateFragment; its nested factory receives
 * the fragment instance and returns the injector that fills its fields.
 */
package norlator.mobile.wub.de.apothekeelixier.dagger.application.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.create.NoteCreateFragment;

@Subcomponent
public interface CartContentsActivityModule_ContributeNoteCreateFragment$NoteCreateFragmentSubcomponent extends AndroidInjector<NoteCreateFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NoteCreateFragment> {}
}
