/*
 * Static setters that assign a LeafletRootFragment's LegalNoticeLauncher and its
 * ViewModelProvider.Factory. They hold no state and can run in either order.
 */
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
public final class LeafletRootFragment_MembersInjector implements MembersInjector<LeafletRootFragment> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.LeafletRootFragment.leafletTermsAndConditionsScreen")
  public static void injectLeafletTermsAndConditionsScreen(LeafletRootFragment instance,
      LegalNoticeLauncher leafletTermsAndConditionsScreen) {
    // Each setter overwrites its field, so a later call replaces an earlier value, and a null
    // argument is stored as it is.
    instance.leafletTermsAndConditionsScreen = leafletTermsAndConditionsScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.itemlist.leaflet.LeafletRootFragment.viewModelFactory")
  public static void injectViewModelFactory(LeafletRootFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
