/*
 * Fills six fields of a PelmeLinFragment: a view model factory, network utilities, a
 * LocationManager, the DeviceType, a MarkerClusterBuilder and a GermanyBounds value. The
 * constructor and the static create both store one provider per field without calling any of them.
 * Each injectMembers call pulls one value from every provider, in declaration order, and writes it
 * through that field's static setter. The setters are public and static, so a single field can be
 * set by hand without building the injector.
 */
package pelmelin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import app.torvania.support.NetworkUtils;
import app.melrerel.MarkerClusterBuilder;
import app.map.GermanyBounds;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;
import norlator.mobile.wub.de.apothekeelixier.modules.locationManager.LocationManager;

@DaggerGenerated
@QualifierMetadata
public final class EmergencyMideDexFragmentInjector implements MembersInjector<PelmeLinFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<MarkerClusterBuilder> clusterManagerBuilderProvider;

  private final Provider<GermanyBounds> germanyCameraUpdateProvider;

  /**
   * The six providers are passed positionally. Their type arguments all differ, so passing them in
   * the wrong order fails to compile instead of silently mixing values.
   */
  public EmergencyMideDexFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<LocationManager> locationManagerProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<MarkerClusterBuilder> clusterManagerBuilderProvider,
      Provider<GermanyBounds> germanyCameraUpdateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.clusterManagerBuilderProvider = clusterManagerBuilderProvider;
    this.germanyCameraUpdateProvider = germanyCameraUpdateProvider;
  }

  /**
   * Same as the constructor but typed as MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<PelmeLinFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<LocationManager> locationManagerProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<MarkerClusterBuilder> clusterManagerBuilderProvider,
      Provider<GermanyBounds> germanyCameraUpdateProvider) {
    return new EmergencyMideDexFragmentInjector(viewModelFactoryProvider, networkUtilsProvider,
        locationManagerProvider, deviceTypeProvider, clusterManagerBuilderProvider,
        germanyCameraUpdateProvider);
  }

  @Override
  public void injectMembers(PelmeLinFragment instance) {
    // Each get runs at injection time, so one fragment injection makes six provider lookups. If
    // the fourth lookup throws, the first three fields have already been written.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectDeviceType(instance, deviceTypeProvider.get());
    injectClusterManagerBuilder(instance, clusterManagerBuilderProvider.get());
    injectGermanyCameraUpdate(instance, germanyCameraUpdateProvider.get());
  }

  /**
   * Each setter writes one field directly with no null check. The annotation names the target
   * field as a string.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyMideDexFragment.viewModelFactory")
  public static void injectViewModelFactory(PelmeLinFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyMideDexFragment.networkUtils")
  public static void injectNetworkUtils(PelmeLinFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyMideDexFragment.locationManager")
  public static void injectLocationManager(PelmeLinFragment instance,
      LocationManager locationManager) {
    // This LocationManager is the app's own type from the locationManager module, not
    // android.location.LocationManager, which is not imported here.
    instance.locationManager = locationManager;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyMideDexFragment.deviceType")
  public static void injectDeviceType(PelmeLinFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyMideDexFragment.clusterManagerBuilder")
  public static void injectClusterManagerBuilder(PelmeLinFragment instance,
      MarkerClusterBuilder clusterManagerBuilder) {
    // The builder object is stored as supplied, so any configuration has to happen before
    // injection or inside the fragment.
    instance.clusterManagerBuilder = clusterManagerBuilder;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyMideDexFragment.germanyCameraUpdate")
  public static void injectGermanyCameraUpdate(PelmeLinFragment instance,
      GermanyBounds germanyCameraUpdate) {
    instance.germanyCameraUpdate = germanyCameraUpdate;
  }
}
