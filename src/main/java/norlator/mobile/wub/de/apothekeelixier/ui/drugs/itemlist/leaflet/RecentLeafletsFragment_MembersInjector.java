package norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentLeafletsFragment_MembersInjector implements MembersInjector<RecentLeafletsFragment> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.RecentLeafletsFragment.leafletTermsAndConditionsScreen")
  public static void injectLeafletTermsAndConditionsScreen(RecentLeafletsFragment instance,
      LegalNoticeLauncher leafletTermsAndConditionsScreen) {
    instance.leafletTermsAndConditionsScreen = leafletTermsAndConditionsScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.RecentLeafletsFragment.viewModelFactory")
  public static void injectViewModelFactory(RecentLeafletsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
