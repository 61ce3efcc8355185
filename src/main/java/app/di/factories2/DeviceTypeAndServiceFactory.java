/*
 * Produces InteractionDetailsMapper instances from a DeviceType and an AppPreferences, each read
 * from its own provider when get is called. create wraps the two providers in a new factory, and
 * newInstance passes the values straight to the mapper constructor.
 */
package app.di.factories2;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceTypeAndServiceFactory implements Factory<InteractionDetailsMapper> {
  private final Provider<DeviceType> deviceTypeProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public DeviceTypeAndServiceFactory(Provider<DeviceType> deviceTypeProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.deviceTypeProvider = deviceTypeProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public InteractionDetailsMapper get() {
    // The device type is requested before the preferences, matching the constructor's parameter
    // order. The mapper gets whatever values the providers return at this call, not at factory
    // creation.
    return newInstance(deviceTypeProvider.get(), appPreferencesProvider.get());
  }

  public static DeviceTypeAndServiceFactory create(Provider<DeviceType> deviceTypeProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new DeviceTypeAndServiceFactory(deviceTypeProvider, appPreferencesProvider);
  }

  public static InteractionDetailsMapper newInstance(DeviceType deviceType,
      AppPreferences appPreferences) {
    return new InteractionDetailsMapper(deviceType, appPreferences);
  }
}
