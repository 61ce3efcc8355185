/*
 * Fills a RecentLeafletsFragment's LegalNoticeLauncher and ViewModelProvider.Factory fields. The
 * constructor keeps a Provider for each. injectMembers draws one value from each Provider and
 * hands it to the matching static setter, which other code can also call directly.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentLeafletsFragment_MembersInjector implements MembersInjector<RecentLeafletsFragment> {
  private final Provider<LegalNoticeLauncher> leafletTermsAndConditionsScreenProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RecentLeafletsFragment_MembersInjector(
      Provider<LegalNoticeLauncher> leafletTermsAndConditionsScreenProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.leafletTermsAndConditionsScreenProvider = leafletTermsAndConditionsScreenProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(RecentLeafletsFragment instance) {
    // The launcher is set before the factory, though the two assignments don't depend on each
    // other. Each call takes fresh values from the Providers and overwrites whatever the fields
    // held.
    injectLeafletTermsAndConditionsScreen(instance, leafletTermsAndConditionsScreenProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.RecentLeafletsFragment.leafletTermsAndConditionsScreen")
  public static void injectLeafletTermsAndConditionsScreen(RecentLeafletsFragment instance,
      LegalNoticeLauncher leafletTermsAndConditionsScreen) {
    instance.leafletTermsAndConditionsScreen = leafletTermsAndConditionsScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.RecentLeafletsFragment.viewModelFactory")
  public static void injectViewModelFactory(RecentLeafletsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // There is no null check, so a null factory is stored as it is.
    instance.viewModelFactory = viewModelFactory;
  }
}
