/*
 * Writes the dependencies of a MelreRelRootFragment into its fields through five static setters.
 * They cover the view-model factory, the screen navigation, the FragmentStateCallbacks held as
 * details-visibility callbacks, the app-upgrade-required screen and the could-not-load-online-data
 * screen. Each setter assigns one field directly, so their order does not matter.
 */
package app.melrerel;

import androidx.lifecycle.ViewModelProvider;

import app.upgrade.AppUpgradeRequiredScreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelScreenNavigation;

@QualifierMetadata
@DaggerGenerated
public final class MelreRelRootFragmentInjector implements MembersInjector<MelreRelRootFragment> {
  /**
   * No check is made: a null argument leaves the field null, and calling again replaces the stored
   * value.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelRootFragment.viewModelFactory")
  public static void injectViewModelFactory(MelreRelRootFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelRootFragment.melreRelScreenNavigation")
  public static void injectMelreRelScreenNavigation(MelreRelRootFragment instance,
      MelreRelScreenNavigation melreRelScreenNavigation) {
    instance.melreRelScreenNavigation = melreRelScreenNavigation;
  }

  /**
   * Only stores the callbacks object. Registering it with any fragment lifecycle is left to the
   * fragment itself.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelRootFragment.melreRelDetailsVisibilityCallbacks")
  public static void injectMelreRelDetailsVisibilityCallbacks(MelreRelRootFragment instance,
      FragmentStateCallbacks melreRelDetailsVisibilityCallbacks) {
    instance.melreRelDetailsVisibilityCallbacks = melreRelDetailsVisibilityCallbacks;
  }

  /**
   * The two error-screen setters below work the same way, each holding one screen object for the
   * fragment to show later.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelRootFragment.upgradeRequiredScreen")
  public static void injectUpgradeRequiredScreen(MelreRelRootFragment instance,
      AppUpgradeRequiredScreen upgradeRequiredScreen) {
    instance.upgradeRequiredScreen = upgradeRequiredScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelRootFragment.couldNotLoadOnlineDataScreen")
  public static void injectCouldNotLoadOnlineDataScreen(MelreRelRootFragment instance,
      CouldNotLoadOnlineDataScreen couldNotLoadOnlineDataScreen) {
    instance.couldNotLoadOnlineDataScreen = couldNotLoadOnlineDataScreen;
  }
}
