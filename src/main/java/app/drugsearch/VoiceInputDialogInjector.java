/*
 * Dagger members injector that gives a VoiceInputDialog its ViewModelProvider.Factory.
 * injectMembers reads the provider once and stores the result through injectViewModelFactory,
 * which writes the dialog's viewModelFactory field directly.
 */
package app.drugsearch;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.VoiceInputDialog;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VoiceInputDialogInjector implements MembersInjector<VoiceInputDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VoiceInputDialogInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.search.VoiceInputDialog.viewModelFactory")
  public static void injectViewModelFactory(VoiceInputDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write with no checks. The dialog must be injected before it reads the
    // field, or the field stays unset.
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(VoiceInputDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
