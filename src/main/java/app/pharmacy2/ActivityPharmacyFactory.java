/*
 * Dagger factory that assembles a CartContentsDependency from six collaborators: a
 * PharmacyManager, a HomeScreenStyleRepository, the AppCompatActivity, a DeviceType, a
 * CooperationThemeRepository and a PharmacySearchActivityPredicate. get() resolves all six
 * providers on each call and passes the values to newInstance, which forwards them unchanged to
 * the constructor. create only builds the factory from the same providers. The scope metadata
 * names the activity scope, while the other factories here name the application scope.
 */
package app.pharmacy2;

import app.cooperation.CooperationThemeRepository;
import app.homescreen.HomeScreenStyleRepository;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.business.PharmacyManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
public final class ActivityPharmacyFactory implements Factory<CartContentsDependency> {
  private final Provider<PharmacyManager> pharmacyManagerProvider;

  /**
   * Yields the HomeScreenStyleRepository that is passed as the constructor's second argument.
   */
  private final Provider<HomeScreenStyleRepository> navigationHelperProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<DeviceType> deviceTypeProvider;

  /**
   * Yields the CooperationThemeRepository that newInstance receives as appPreferences.
   */
  private final Provider<CooperationThemeRepository> appPreferencesProvider;

  private final Provider<PharmacySearchActivityPredicate> pharmacyDefaultsProvider;

  public ActivityPharmacyFactory(
      Provider<PharmacyManager> pharmacyManagerProvider,
      Provider<HomeScreenStyleRepository> navigationHelperProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<CooperationThemeRepository> appPreferencesProvider,
      Provider<PharmacySearchActivityPredicate> pharmacyDefaultsProvider) {
    this.pharmacyManagerProvider = pharmacyManagerProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.activityProvider = activityProvider;
    this.deviceTypeProvider = deviceTypeProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.pharmacyDefaultsProvider = pharmacyDefaultsProvider;
  }

  @Override
  public CartContentsDependency get() {
    // Each call builds a new CartContentsDependency. The providers are asked left to right in the
    // listed order, and an exception from any one of them leaves get() before construction.
    return newInstance(
        pharmacyManagerProvider.get(),
        navigationHelperProvider.get(),
        activityProvider.get(),
        deviceTypeProvider.get(),
        appPreferencesProvider.get(),
        pharmacyDefaultsProvider.get());
  }

  public static ActivityPharmacyFactory create(
      Provider<PharmacyManager> pharmacyManagerProvider,
      Provider<HomeScreenStyleRepository> navigationHelperProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<DeviceType> deviceTypeProvider,
      Provider<CooperationThemeRepository> appPreferencesProvider,
      Provider<PharmacySearchActivityPredicate> pharmacyDefaultsProvider) {
    return new ActivityPharmacyFactory(
        pharmacyManagerProvider,
        navigationHelperProvider,
        activityProvider,
        deviceTypeProvider,
        appPreferencesProvider,
        pharmacyDefaultsProvider);
  }

  /**
   * Static path that bypasses the providers. Callers that already hold the six objects get a
   * CartContentsDependency from a single constructor call.
   */
  public static CartContentsDependency newInstance(PharmacyManager pharmacyManager,
      HomeScreenStyleRepository navigationStyle, AppCompatActivity activity,
      DeviceType deviceType, CooperationThemeRepository appPreferences,
      PharmacySearchActivityPredicate pharmacyDefaults) {
    return new CartContentsDependency(pharmacyManager, navigationStyle, activity, deviceType, appPreferences, pharmacyDefaults);
  }
}
