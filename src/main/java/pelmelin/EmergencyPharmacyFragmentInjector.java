/*
 * Fills the viewModelFactory and deviceType fields of an EmergencyPharmacyFragment. The
 * constructor stores two providers. injectMembers fetches a view model factory, then a DeviceType,
 * and writes each through its static setter.
 */
package pelmelin;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

@DaggerGenerated
@QualifierMetadata
public final class EmergencyPharmacyFragmentInjector implements MembersInjector<EmergencyPharmacyFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Kept as a provider so the DeviceType is read when a fragment is injected, not when this
   * injector is created.
   */
  private final Provider<DeviceType> deviceTypeProvider;

  public EmergencyPharmacyFragmentInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeviceType> deviceTypeProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public void injectMembers(EmergencyPharmacyFragment instance) {
    // Values are fetched on every call, so each injected fragment gets what the bindings return at
    // that moment. Injecting again overwrites both fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeviceType(instance, deviceTypeProvider.get());
  }
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyPharmacyFragment.viewModelFactory")
  public static void injectViewModelFactory(EmergencyPharmacyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Direct field write: a null DeviceType from the provider is stored as null.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyPharmacyFragment.deviceType")
  public static void injectDeviceType(EmergencyPharmacyFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }
}
