/*
 * Sets the viewModelFactory field of an AlsaRiaFragment from a provider of
 * ViewModelProvider.Factory. The static create method wraps that provider in a new injector. On
 * each call, injectMembers pulls one factory from the provider and hands it to the static setter,
 * which callers can also use on its own with a factory they already hold.
 */
package app.alsaria;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaFragment;

@DaggerGenerated
@QualifierMetadata
public final class AlsaRiaFragmentMembersInjector implements MembersInjector<AlsaRiaFragment> {
  /**
   * Asked for a value on every injectMembers call; this class keeps no factory of its own between
   * calls.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlsaRiaFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlsaRiaFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AlsaRiaFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlsaRiaFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaFragment.viewModelFactory")
  public static void injectViewModelFactory(AlsaRiaFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
