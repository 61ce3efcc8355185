/*
 * Injects the single viewModelFactory field of a NoteDetailsFragment. injectMembers asks the
 * stored provider for a ViewModelProvider.Factory and passes it to the static helper, which
 * assigns the field. Calling injectMembers again replaces the field with whatever the provider
 * returns at that time.
 */
package app.drugitem;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.NoteDetailsFragment;

@QualifierMetadata
@DaggerGenerated
public final class NoteDetailsFragmentInjector implements MembersInjector<NoteDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NoteDetailsFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(NoteDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.details.NoteDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(NoteDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment without a null check; the field must be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
