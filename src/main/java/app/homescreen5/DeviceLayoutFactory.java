/*
 * Dagger factory that builds a WidgetViewBuilder from the current DeviceType: get() reads the
 * device type from its provider and passes it to newInstance, which calls the constructor; create
 * only wraps the provider.
 */
package app.homescreen5;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

import javax.inject.Provider;

/**
 * The scope metadata names the activity scope, but this factory does no caching itself and returns
 * a new builder on each get().
 */
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class DeviceLayoutFactory implements Factory<WidgetViewBuilder> {
  private final Provider<DeviceType> deviceTypeProvider;

  public DeviceLayoutFactory(Provider<DeviceType> deviceTypeProvider) {
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public WidgetViewBuilder get() {
    return newInstance(deviceTypeProvider.get());
  }

  public static DeviceLayoutFactory create(Provider<DeviceType> deviceTypeProvider) {
    return new DeviceLayoutFactory(deviceTypeProvider);
  }

  public static WidgetViewBuilder newInstance(DeviceType deviceType) {
    return new WidgetViewBuilder(deviceType);
  }
}
