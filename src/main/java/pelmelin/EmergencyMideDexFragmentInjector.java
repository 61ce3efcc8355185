package pelmelin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.torvania.support.NetworkUtils;
import app.melrerel.MarkerClusterBuilder;
import app.map.GermanyBounds;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;
import norlator.mobile.wub.de.apothekeelixier.modules.locationManager.LocationManager;

@DaggerGenerated
@QualifierMetadata
public final class EmergencyMideDexFragmentInjector implements MembersInjector<PelmeLinFragment> {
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
    instance.locationManager = locationManager;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyMideDexFragment.deviceType")
  public static void injectDeviceType(PelmeLinFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyMideDexFragment.clusterManagerBuilder")
  public static void injectClusterManagerBuilder(PelmeLinFragment instance,
      MarkerClusterBuilder clusterManagerBuilder) {
    instance.clusterManagerBuilder = clusterManagerBuilder;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.emergency.EmergencyMideDexFragment.germanyCameraUpdate")
  public static void injectGermanyCameraUpdate(PelmeLinFragment instance,
      GermanyBounds germanyCameraUpdate) {
    instance.germanyCameraUpdate = germanyCameraUpdate;
  }
}
