/*
 * Builds a TabletDeviceChecker from a DeviceType for injection: get() pulls a DeviceType from the
 * stored provider on each call and hands it to newInstance, which calls the constructor directly.
 */
package app.di.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceInfoFactory implements Factory<TabletDeviceChecker> {
  /**
   * Resolved lazily: nothing is fetched from it until get() runs, and each get() asks it again.
   */
  private final Provider<DeviceType> deviceTypeProvider;

  public DeviceInfoFactory(Provider<DeviceType> deviceTypeProvider) {
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public TabletDeviceChecker get() {
    return newInstance(deviceTypeProvider.get());
  }

  public static DeviceInfoFactory create(Provider<DeviceType> deviceTypeProvider) {
    return new DeviceInfoFactory(deviceTypeProvider);
  }

  public static TabletDeviceChecker newInstance(DeviceType deviceType) {
    return new TabletDeviceChecker(deviceType);
  }
}
