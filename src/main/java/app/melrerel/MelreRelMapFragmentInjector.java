/*
 * Writes dependencies straight into the fields of a MelreRelMapFragment through five static
 * setters. These cover the view-model factory, NetworkUtils, LocationManager, the
 * MarkerClusterBuilder and the screen navigation. Each setter touches only its own field, so they
 * can run in any order.
 */
package app.melrerel;

import androidx.lifecycle.ViewModelProvider;

import app.torvania.support.NetworkUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.locationManager.LocationManager;
import norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelScreenNavigation;

@QualifierMetadata
@DaggerGenerated
public final class MelreRelMapFragmentInjector implements MembersInjector<MelreRelMapFragment> {
  /**
   * Plain assignment with no check: null is stored as null, and a later call overwrites the
   * earlier value.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelMapFragment.viewModelFactory")
  public static void injectViewModelFactory(MelreRelMapFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelMapFragment.networkUtils")
  public static void injectNetworkUtils(MelreRelMapFragment instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelMapFragment.locationManager")
  public static void injectLocationManager(MelreRelMapFragment instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * The builder is only stored here. Nothing in this setter builds or configures a cluster
   * manager.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelMapFragment.clusterMangerBuilder")
  public static void injectClusterMangerBuilder(MelreRelMapFragment instance,
      MarkerClusterBuilder clusterMangerBuilder) {
    instance.clusterMangerBuilder = clusterMangerBuilder;
  }

  /**
   * The navigation object is assigned by reference, so the fragment shares whatever instance the
   * caller passes in.
   */
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.melrerel.MelreRelMapFragment.navigation")
  public static void injectNavigation(MelreRelMapFragment instance,
      MelreRelScreenNavigation navigation) {
    instance.navigation = navigation;
  }
}
