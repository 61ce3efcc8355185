/*
 * Assigns a ViewModelProvider.Factory to the viewModelFactory field of a DrugSelectFragment.
 * create wraps a provider in a new injector. injectMembers fetches one factory from that provider
 * on each call and forwards it to the static setter, which callers may also invoke directly.
 */
package app.alsaria;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.DrugSelectFragment;

@DaggerGenerated
@QualifierMetadata
public final class DrugSelectFragmentMembersInjector implements MembersInjector<DrugSelectFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DrugSelectFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DrugSelectFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DrugSelectFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DrugSelectFragment instance) {
    // Fetches a value every time, so injecting the same fragment again may replace its factory if
    // the provider does not return a shared instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.alsaria.DrugSelectFragment.viewModelFactory")
  public static void injectViewModelFactory(DrugSelectFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
