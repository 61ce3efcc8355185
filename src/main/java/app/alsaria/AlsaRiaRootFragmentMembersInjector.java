/*
 * Fills three fields of an AlsaRiaListFragment: the app preferences, the AlsaRiaMenu and the
 * ViewModelProvider.Factory. Each field has its own provider, held from construction, and its own
 * static setter. injectMembers takes one value from each provider and passes it to the matching
 * setter. No static create method is offered here, so callers use the constructor directly.
 */
package app.alsaria;

import androidx.lifecycle.ViewModelProvider;

import app.torvania.support.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaMenu;

@DaggerGenerated
@QualifierMetadata
public final class AlsaRiaRootFragmentMembersInjector implements MembersInjector<AlsaRiaListFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AlsaRiaMenu> alsaRiaMenuProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlsaRiaRootFragmentMembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<AlsaRiaMenu> alsaRiaMenuProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.alsaRiaMenuProvider = alsaRiaMenuProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(AlsaRiaListFragment instance) {
    // The fields are set in a fixed order: preferences, then menu, then view model factory. Each
    // provider is asked for a value on every call, and a provider that throws stops the later
    // fields from being set.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAlsaRiaMenu(instance, alsaRiaMenuProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaRootFragment.appPreferences")
  public static void injectAppPreferences(AlsaRiaListFragment instance,
      AppPreferences appPreferences) {
    // Plain field assignment with no null check, so a null value from the provider leaves the
    // field null.
    instance.appPreferences = appPreferences;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaRootFragment.alsaRiaMenu")
  public static void injectAlsaRiaMenu(AlsaRiaListFragment instance, AlsaRiaMenu alsaRiaMenu) {
    instance.alsaRiaMenu = alsaRiaMenu;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.AlsaRiaRootFragment.viewModelFactory")
  public static void injectViewModelFactory(AlsaRiaListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
