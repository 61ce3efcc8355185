/*
 * Fills the dependency fields of a MelreRelDetailsFragment that already exists, as a Dagger
 * MembersInjector. Six providers are held from construction. injectMembers pulls one value from
 * each provider and writes it into the matching field through the static inject methods, in a
 * fixed order. The static methods can also be called one at a time to set a single field. Because
 * they assign fields directly, those fragment fields must be visible from this package.
 */
package dalrezo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.melrerel.MarkerOptionsFactory;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelScreenNavigation;

import javax.inject.Provider;

import app.upgrade.AppUpgradeRequiredScreen;

@QualifierMetadata
@DaggerGenerated
public final class MelreRelDetailsInjector implements MembersInjector<MelreRelDetailsFragment> {
  /**
   * Supplies the androidx ViewModelProvider.Factory that is written into the fragment's
   * viewModelFactory field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MelreRelScreenNavigation> screenNavigationProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<AppUpgradeRequiredScreen> upgradeRequiredScreenProvider;

  private final Provider<MarkerOptionsFactory> markerOptionsGeneratorProvider;

  /**
   * Typed as PharmacyAppDialog and written into the field named melreRelIndividualAppScreen.
   */
  private final Provider<PharmacyAppDialog> melreRelIndividualAppScreenProvider;

  /**
   * Keeps the providers only; the fragment is not touched until injectMembers runs.
   */
  public MelreRelDetailsInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MelreRelScreenNavigation> screenNavigationProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<AppUpgradeRequiredScreen> upgradeRequiredScreenProvider,
      Provider<MarkerOptionsFactory> markerOptionsGeneratorProvider,
      Provider<PharmacyAppDialog> melreRelIndividualAppScreenProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.screenNavigationProvider = screenNavigationProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.upgradeRequiredScreenProvider = upgradeRequiredScreenProvider;
    this.markerOptionsGeneratorProvider = markerOptionsGeneratorProvider;
    this.melreRelIndividualAppScreenProvider = melreRelIndividualAppScreenProvider;
  }

  @Override
  public void injectMembers(MelreRelDetailsFragment instance) {
    // Each provider is asked once per call, so a second injectMembers on the same fragment
    // overwrites all six fields with newly provided values. If instance is null, the view model
    // factory provider still runs before the first assignment throws NullPointerException, and the
    // later providers are not called.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectScreenNavigation(instance, screenNavigationProvider.get());
    injectDeviceType(instance, deviceTypeProvider.get());
    injectUpgradeRequiredScreen(instance, upgradeRequiredScreenProvider.get());
    injectMarkerOptionsGenerator(instance, markerOptionsGeneratorProvider.get());
    injectMelreRelIndividualAppScreen(instance, melreRelIndividualAppScreenProvider.get());
  }

  /**
   * The signature string records which fragment field this method targets; it does not change the
   * assignment below.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.changepharmacydetails.MelreRelDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(MelreRelDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no null check, so a null factory from the provider is stored as it
    // is.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.changepharmacydetails.MelreRelDetailsFragment.screenNavigation")
  public static void injectScreenNavigation(MelreRelDetailsFragment instance,
      MelreRelScreenNavigation screenNavigation) {
    instance.screenNavigation = screenNavigation;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.changepharmacydetails.MelreRelDetailsFragment.deviceType")
  public static void injectDeviceType(MelreRelDetailsFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.changepharmacydetails.MelreRelDetailsFragment.upgradeRequiredScreen")
  public static void injectUpgradeRequiredScreen(MelreRelDetailsFragment instance,
      AppUpgradeRequiredScreen upgradeRequiredScreen) {
    instance.upgradeRequiredScreen = upgradeRequiredScreen;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.changepharmacydetails.MelreRelDetailsFragment.markerOptionsGenerator")
  public static void injectMarkerOptionsGenerator(MelreRelDetailsFragment instance,
      MarkerOptionsFactory markerOptionsGenerator) {
    instance.markerOptionsGenerator = markerOptionsGenerator;
  }

  /**
   * This is the last step of injectMembers; once it returns, all six fields hold provider values.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.changepharmacydetails.MelreRelDetailsFragment.melreRelIndividualAppScreen")
  public static void injectMelreRelIndividualAppScreen(
      MelreRelDetailsFragment instance,
      PharmacyAppDialog melreRelIndividualAppScreen) {
    instance.melreRelIndividualAppScreen = melreRelIndividualAppScreen;
  }
}
